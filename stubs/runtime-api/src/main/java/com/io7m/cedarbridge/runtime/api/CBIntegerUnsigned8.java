/*
 * Stand-in: part of a small replacement for the message runtime, written from the project's calls.
 */

package com.io7m.cedarbridge.runtime.api;

import java.io.IOException;

/**
 * An unsigned 8-bit integer.
 *
 * @param value The value
 */

public record CBIntegerUnsigned8(int value)
  implements CBSerializableType
{
  /**
   * Values outside 0 to 0xffL are rejected.
   */

  public CBIntegerUnsigned8
  {
    if (value < 0 || value > 0xffL) {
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
    final CBIntegerUnsigned8 x)
    throws IOException
  {
    context.writeU8(x.value);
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
  public static CBIntegerUnsigned8 deserialize(
    final CBSerializationContextType context)
    throws IOException
  {
    return new CBIntegerUnsigned8(context.readU8());
  }
}
