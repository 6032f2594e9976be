/*
 * Stand-in: part of a small replacement for the message runtime, written from the project's calls.
 */

package com.io7m.cedarbridge.runtime.api;

import java.io.IOException;

/**
 * An unsigned 16-bit integer.
 *
 * @param value The value
 */

public record CBIntegerUnsigned16(int value)
  implements CBSerializableType
{
  /**
   * Values outside 0 to 0xffffL are rejected.
   */

  public CBIntegerUnsigned16
  {
    if (value < 0 || value > 0xffffL) {
      throw new IllegalArgumentException("Out of range: " + value);
    }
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
    final CBIntegerUnsigned16 x)
    throws IOException
  {
    context.writeU16(x.value);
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
  public static CBIntegerUnsigned16 deserialize(
    final CBSerializationContextType context)
    throws IOException
  {
    return new CBIntegerUnsigned16(context.readU16());
  }
}
