/*
 * Stand-in: part of a small replacement for the message runtime, written from the project's calls.
 */

package com.io7m.cedarbridge.runtime.api;

import java.io.IOException;

/**
 * An unsigned 32-bit integer.
 *
 * @param value The value
 */

public record CBIntegerUnsigned32(long value)
  implements CBSerializableType
{
  /**
   * Values outside 0 to 0xffff_ffffL are rejected.
   */

  public CBIntegerUnsigned32
  {
    if (value < 0 || value > 0xffff_ffffL) {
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
    final CBIntegerUnsigned32 x)
    throws IOException
  {
    context.writeU32(x.value);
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
  public static CBIntegerUnsigned32 deserialize(
    final CBSerializationContextType context)
    throws IOException
  {
    return new CBIntegerUnsigned32(context.readU32());
  }
}
