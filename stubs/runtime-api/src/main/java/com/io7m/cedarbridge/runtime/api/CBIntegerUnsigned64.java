/*
 * Stand-in: part of a small replacement for the message runtime, written from the project's calls.
 */

package com.io7m.cedarbridge.runtime.api;

import java.io.IOException;

/**
 * An unsigned 64-bit integer.
 *
 * @param value The value
 */

public record CBIntegerUnsigned64(long value)
  implements CBSerializableType
{
  /**
   * Every long is accepted: its bits are the unsigned value.
   */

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
    final CBIntegerUnsigned64 x)
    throws IOException
  {
    context.writeU64(x.value);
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
  public static CBIntegerUnsigned64 deserialize(
    final CBSerializationContextType context)
    throws IOException
  {
    return new CBIntegerUnsigned64(context.readU64());
  }
}
