/*
 * Stand-in: part of a small replacement for the message runtime, written from the project's calls.
 */

package com.io7m.cedarbridge.runtime.api;

import java.io.IOException;
import java.util.Objects;

/**
 * A string.
 *
 * @param value The value
 */

public record CBString(String value)
  implements CBSerializableType
{
  /**
   * The value must not be null.
   */

  public CBString
  {
    Objects.requireNonNull(value, "value");
  }

  /**
   * Write a value.
   *
   * @param context The context
   * @param x       The value
   *
   * @throws IOException On errors
   */

  @CBSerializerMethod
  public static void serialize(
    final CBSerializationContextType context,
    final CBString x)
    throws IOException
  {
    context.writeString(x.value);
  }

  /**
   * Read a value.
   *
   * @param context The context
   *
   * @return The value
   *
   * @throws IOException On errors
   */

  @CBDeserializerMethod
  public static CBString deserialize(
    final CBSerializationContextType context)
    throws IOException
  {
    return new CBString(context.readString());
  }
}
