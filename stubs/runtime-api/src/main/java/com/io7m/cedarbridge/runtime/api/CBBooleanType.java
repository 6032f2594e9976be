/*
 * Stand-in: part of a small replacement for the message runtime, written from the project's calls.
 */

package com.io7m.cedarbridge.runtime.api;

import java.io.IOException;

/**
 * A boolean, sent as a variant index: 0 is false and 1 is true.
 *
 * @param value The value
 */

public record CBBooleanType(boolean value)
  implements CBSerializableType
{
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
    final CBBooleanType x)
    throws IOException
  {
    context.writeVariantIndex(x.value ? 1 : 0);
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
  public static CBBooleanType deserialize(
    final CBSerializationContextType context)
    throws IOException
  {
    final var index = context.readVariantIndex();
    return switch (index) {
      case 0 -> new CBBooleanType(false);
      case 1 -> new CBBooleanType(true);
      default -> throw context.errorUnrecognizedVariantIndex(
        CBBooleanType.class,
        index);
    };
  }
}
