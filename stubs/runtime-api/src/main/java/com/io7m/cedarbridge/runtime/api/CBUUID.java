/*
 * Stand-in: part of a small replacement for the message runtime, written from the project's calls.
 */

package com.io7m.cedarbridge.runtime.api;

import java.io.IOException;
import java.util.Objects;
import java.util.UUID;

/**
 * A UUID, sent as its two 64-bit halves.
 *
 * @param value The value
 */

public record CBUUID(UUID value)
  implements CBSerializableType
{
  /**
   * The value must not be null.
   */

  public CBUUID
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
    final CBUUID x)
    throws IOException
  {
    context.writeU64(x.value.getMostSignificantBits());
    context.writeU64(x.value.getLeastSignificantBits());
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
  public static CBUUID deserialize(
    final CBSerializationContextType context)
    throws IOException
  {
    final var msb = context.readU64();
    final var lsb = context.readU64();
    return new CBUUID(new UUID(msb, lsb));
  }
}
