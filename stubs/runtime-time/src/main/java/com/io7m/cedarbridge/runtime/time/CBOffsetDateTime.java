/*
 * Stand-in: part of a small replacement for the message runtime, written from the project's calls.
 */

package com.io7m.cedarbridge.runtime.time;

import com.io7m.cedarbridge.runtime.api.CBDeserializerMethod;
import com.io7m.cedarbridge.runtime.api.CBSerializableType;
import com.io7m.cedarbridge.runtime.api.CBSerializationContextType;
import com.io7m.cedarbridge.runtime.api.CBSerializerMethod;

import java.io.IOException;
import java.time.OffsetDateTime;
import java.time.format.DateTimeParseException;
import java.util.Objects;

/**
 * A date and time with a UTC offset, sent as its ISO-8601 text.
 *
 * @param value The value
 */

public record CBOffsetDateTime(OffsetDateTime value)
  implements CBSerializableType
{
  /**
   * The value must not be null.
   */

  public CBOffsetDateTime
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
    final CBOffsetDateTime x)
    throws IOException
  {
    context.writeString(x.value.toString());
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
  public static CBOffsetDateTime deserialize(
    final CBSerializationContextType context)
    throws IOException
  {
    final var text = context.readString();
    try {
      return new CBOffsetDateTime(OffsetDateTime.parse(text));
    } catch (final DateTimeParseException e) {
      throw new IOException(e);
    }
  }
}
