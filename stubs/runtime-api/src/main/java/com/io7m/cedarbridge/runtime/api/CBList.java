/*
 * Stand-in: part of a small replacement for the message runtime, written from the project's calls.
 */

package com.io7m.cedarbridge.runtime.api;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * A list, sent as its size and then each element.
 *
 * @param values The elements
 * @param <T>    The type of elements
 */

public record CBList<T>(List<T> values)
  implements CBSerializableType
{
  /**
   * The list must not be null.
   */

  public CBList
  {
    Objects.requireNonNull(values, "values");
  }

  /**
   * Write a list.
   *
   * @param context The context
   * @param x       The list
   * @param element The element serializer
   * @param <T>     The type of elements
   *
   * @throws IOException On errors
   */

  @CBSerializerMethod
  public static <T> void serialize(
    final CBSerializationContextType context,
    final CBList<T> x,
    final CBSerializeType<T> element)
    throws IOException
  {
    context.writeLength(x.values.size());
    for (final var value : x.values) {
      element.execute(context, value);
    }
  }

  /**
   * Read a list.
   *
   * @param context The context
   * @param element The element deserializer
   * @param <T>     The type of elements
   *
   * @return The list
   *
   * @throws IOException On errors
   */

  @CBDeserializerMethod
  public static <T> CBList<T> deserialize(
    final CBSerializationContextType context,
    final CBDeserializeType<T> element)
    throws IOException
  {
    final var size = context.readLength();
    final var values = new ArrayList<T>();
    for (int index = 0; index < size; ++index) {
      values.add(element.execute(context));
    }
    return new CBList<>(values);
  }
}
