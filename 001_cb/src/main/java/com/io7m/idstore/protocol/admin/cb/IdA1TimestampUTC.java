/*
 * Represents a UTC calendar timestamp as seven unsigned integer fields and moves it to and from a
 * Cedarbridge serialization context. serialize writes the fields in a fixed order (year, month,
 * day, hour, minute, second, millisecond), wrapping each in a begin/end pair named for the field.
 * deserialize reads them back in exactly that order and with the same integer types, then builds
 * the record. A change to the order or width of one field in either method needs the same change
 * in the other, or every field after it is decoded wrongly.
 */
package com.io7m.idstore.protocol.admin.cb;

import com.io7m.cedarbridge.runtime.api.CBDeserializerMethod;
import com.io7m.cedarbridge.runtime.api.CBIntegerUnsigned32;
import com.io7m.cedarbridge.runtime.api.CBIntegerUnsigned8;
import com.io7m.cedarbridge.runtime.api.CBSerializableType;
import com.io7m.cedarbridge.runtime.api.CBSerializationContextType;
import com.io7m.cedarbridge.runtime.api.CBSerializerMethod;

import java.io.IOException;
import java.util.Objects;

public record IdA1TimestampUTC(
  CBIntegerUnsigned32 fieldYear,

  CBIntegerUnsigned8 fieldMonth,

  CBIntegerUnsigned8 fieldDay,

  CBIntegerUnsigned8 fieldHour,

  CBIntegerUnsigned8 fieldMinute,

  CBIntegerUnsigned8 fieldSecond,

  CBIntegerUnsigned32 fieldMillisecond)
  implements CBSerializableType
{
  /**
   * Each component must be non-null; no range checks are made, so a month of 13 or an hour of 99
   * is accepted as given.
   */
  public IdA1TimestampUTC
  {
    Objects.requireNonNull(fieldYear, "fieldYear");
    Objects.requireNonNull(fieldMonth, "fieldMonth");
    Objects.requireNonNull(fieldDay, "fieldDay");
    Objects.requireNonNull(fieldHour, "fieldHour");
    Objects.requireNonNull(fieldMinute, "fieldMinute");
    Objects.requireNonNull(fieldSecond, "fieldSecond");
    Objects.requireNonNull(fieldMillisecond, "fieldMillisecond");
  }

  @CBSerializerMethod
  public static void serialize(
    final CBSerializationContextType context,
    final IdA1TimestampUTC value)
    throws IOException
  {
    // Year uses a 32-bit unsigned type while month through second use 8-bit ones, so year has the
    // wider range.
    context.begin("year");
    CBIntegerUnsigned32.serialize(context, value.fieldYear);
    context.end("year");

    context.begin("month");
    CBIntegerUnsigned8.serialize(context, value.fieldMonth);
    context.end("month");

    context.begin("day");
    CBIntegerUnsigned8.serialize(context, value.fieldDay);
    context.end("day");

    context.begin("hour");
    CBIntegerUnsigned8.serialize(context, value.fieldHour);
    context.end("hour");

    context.begin("minute");
    CBIntegerUnsigned8.serialize(context, value.fieldMinute);
    context.end("minute");

    context.begin("second");
    CBIntegerUnsigned8.serialize(context, value.fieldSecond);
    context.end("second");

    // Millisecond is 32-bit rather than 8-bit like second, since 8 bits top out at 255 and could
    // not hold values up to 999.
    context.begin("millisecond");
    CBIntegerUnsigned32.serialize(context, value.fieldMillisecond);
    context.end("millisecond");
  }

  @CBDeserializerMethod
  public static IdA1TimestampUTC deserialize(
    final CBSerializationContextType context)
    throws IOException
  {
    // Reads must match serialize in order and type; reading month as a 32-bit value, for example,
    // would shift every later field.
    context.begin("year");
    final var year =
      CBIntegerUnsigned32.deserialize(context);
    context.end("year");

    context.begin("month");
    final var month =
      CBIntegerUnsigned8.deserialize(context);
    context.end("month");

    context.begin("day");
    final var day =
      CBIntegerUnsigned8.deserialize(context);
    context.end("day");

    context.begin("hour");
    final var hour =
      CBIntegerUnsigned8.deserialize(context);
    context.end("hour");

    context.begin("minute");
    final var minute =
      CBIntegerUnsigned8.deserialize(context);
    context.end("minute");

    context.begin("second");
    final var second =
      CBIntegerUnsigned8.deserialize(context);
    context.end("second");

    context.begin("millisecond");
    final var millisecond =
      CBIntegerUnsigned32.deserialize(context);
    context.end("millisecond");

    // The constructor's null checks run here on the decoded parts before the record is returned.
    return new IdA1TimestampUTC(
      year,
      month,
      day,
      hour,
      minute,
      second,
      millisecond);
  }
}
