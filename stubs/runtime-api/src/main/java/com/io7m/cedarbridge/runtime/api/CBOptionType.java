/*
 * Stand-in: part of a small replacement for the message runtime, written from the project's calls.
 */

package com.io7m.cedarbridge.runtime.api;

import java.io.IOException;
import java.util.Objects;

/**
 * A value or none, sent as a variant index (0 for none, 1 for a value) and then the value, if any.
 *
 * @param <T> The type of the value
 */

public sealed interface CBOptionType<T>
  extends CBSerializableType
  permits CBOptionType.Some, CBOptionType.None
{
  /**
   * Write an option.
   *
   * @param context The context
   * @param x       The option
   * @param element The serializer of the value
   * @param <T>     The type of the value
   *
   * @throws IOException On errors
   */

  @CBSerializerMethod
  static <T> void serialize(
    final CBSerializationContextType context,
    final CBOptionType<T> x,
    final CBSerializeType<T> element)
    throws IOException
  {
    if (x instanceof final Some<T> some) {
      context.writeVariantIndex(1);
      element.execute(context, some.value);
      return;
    }
    if (x instanceof None) {
      context.writeVariantIndex(0);
      return;
    }
    throw context.errorUnrecognizedVariantCaseClass(
      CBOptionType.class,
      x.getClass());
  }

  /**
   * Read an option.
   *
   * @param context The context
   * @param element The deserializer of the value
   * @param <T>     The type of the value
   *
   * @return The option
   *
   * @throws IOException On errors
   */

  @CBDeserializerMethod
  static <T> CBOptionType<T> deserialize(
    final CBSerializationContextType context,
    final CBDeserializeType<T> element)
    throws IOException
  {
    final var index = context.readVariantIndex();
    return switch (index) {
      case 0 -> new None<>();
      case 1 -> new Some<>(element.execute(context));
      default -> throw context.errorUnrecognizedVariantIndex(
        CBOptionType.class,
        index);
    };
  }

  /**
   * A value.
   *
   * @param value The value
   * @param <T>   The type of the value
   */

  record Some<T>(T value)
    implements CBOptionType<T>
  {
    /**
     * The value must not be null.
     */

    public Some
    {
      Objects.requireNonNull(value, "value");
    }
  }

  /**
   * No value.
   *
   * @param <T> The type of the value
   */

  record None<T>()
    implements CBOptionType<T>
  {

  }
}
