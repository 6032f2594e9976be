/*
 * Represents a UTC point in time as seven separate unsigned integer parts and moves it to and from
 * a cedarbridge serialization context. Year and millisecond use 32-bit unsigned values; month,
 * day, hour, minute and second use 8-bit unsigned values. serialize writes the parts from year
 * down to millisecond, each inside a begin/end pair named after the part. deserialize reads them
 * in that same order. Neither method checks calendar ranges, so whatever numbers the parts hold
 * are carried over unchanged.
 */
package com.io7m.idstore.protocol.user.cb;

import com.io7m.cedarbridge.runtime.api.CBDeserializerMethod;
import com.io7m.cedarbridge.runtime.api.CBIntegerUnsigned32;
import com.io7m.cedarbridge.runtime.api.CBIntegerUnsigned8;
import com.io7m.cedarbridge.runtime.api.CBSerializableType;
import com.io7m.cedarbridge.runtime.api.CBSerializationContextType;
import com.io7m.cedarbridge.runtime.api.CBSerializerMethod;

import java.io.IOException;
import java.util.Objects;

/**
 * Each part is a separate field, not one epoch count. A time of 13:07:09.250 is held as hour 13,
 * minute 7, second 9 and millisecond 250.
 */
public record IdU1TimestampUTC(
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
   * Only null is rejected. Values such as a month of 0 or an hour of 30 fit in an unsigned 8-bit
   * part, and this constructor does not stop them.
   */
  public IdU1TimestampUTC
  {
    Objects.requireNonNull(fieldYear, "fieldYear");
    Objects.requireNonNull(fieldMonth, "fieldMonth");
    Objects.requireNonNull(fieldDay, "fieldDay");
    Objects.requireNonNull(fieldHour, "fieldHour");
    Objects.requireNonNull(fieldMinute, "fieldMinute");
    Objects.requireNonNull(fieldSecond, "fieldSecond");
    Objects.requireNonNull(fieldMillisecond, "fieldMillisecond");
  }

  /**
   * Writes the parts from most to least significant. The width used for each part must match the
   * one deserialize reads, or every later part shifts.
   */
  @CBSerializerMethod
  public static void serialize(
    final CBSerializationContextType context,
    final IdU1TimestampUTC value)
    throws IOException
  {
    {
      context.begin("year");
      CBIntegerUnsigned32.serialize(context, value.fieldYear);
      context.end("year");
    }
    {
      context.begin("month");
      CBIntegerUnsigned8.serialize(context, value.fieldMonth);
      context.end("month");
    }
    {
      context.begin("day");
      CBIntegerUnsigned8.serialize(context, value.fieldDay);
      context.end("day");
    }
    {
      context.begin("hour");
      CBIntegerUnsigned8.serialize(context, value.fieldHour);
      context.end("hour");
    }
    {
      context.begin("minute");
      CBIntegerUnsigned8.serialize(context, value.fieldMinute);
      context.end("minute");
    }
    {
      context.begin("second");
      CBIntegerUnsigned8.serialize(context, value.fieldSecond);
      context.end("second");
    }
    {
      // Millisecond is written as an unsigned 32-bit value even though it sits beside 8-bit parts.
      // deserialize must read it with CBIntegerUnsigned32 too.
      context.begin("millisecond");
      CBIntegerUnsigned32.serialize(context, value.fieldMillisecond);
      context.end("millisecond");
    }
  }

  /**
   * Reads the seven parts in the order serialize wrote them, each with the same integer width,
   * then passes them to the null-checking constructor.
   */
  @CBDeserializerMethod
  public static IdU1TimestampUTC deserialize(
    final CBSerializationContextType context)
    throws IOException
  {
    final CBIntegerUnsigned32 fieldYear;
    {
      context.begin("year");
      fieldYear = CBIntegerUnsigned32.deserialize(context);
      context.end("year");
    }
    final CBIntegerUnsigned8 fieldMonth;
    {
      context.begin("month");
      fieldMonth = CBIntegerUnsigned8.deserialize(context);
      context.end("month");
    }
    final CBIntegerUnsigned8 fieldDay;
    {
      context.begin("day");
      fieldDay = CBIntegerUnsigned8.deserialize(context);
      context.end("day");
    }
    final CBIntegerUnsigned8 fieldHour;
    {
      context.begin("hour");
      fieldHour = CBIntegerUnsigned8.deserialize(context);
      context.end("hour");
    }
    final CBIntegerUnsigned8 fieldMinute;
    {
      context.begin("minute");
      fieldMinute = CBIntegerUnsigned8.deserialize(context);
      context.end("minute");
    }
    final CBIntegerUnsigned8 fieldSecond;
    {
      context.begin("second");
      fieldSecond = CBIntegerUnsigned8.deserialize(context);
      context.end("second");
    }
    final CBIntegerUnsigned32 fieldMillisecond;
    {
      context.begin("millisecond");
      fieldMillisecond = CBIntegerUnsigned32.deserialize(context);
      context.end("millisecond");
    }
    // Argument order follows the record's components: year, month, day, hour, minute, second,
    // millisecond.
    return new IdU1TimestampUTC(
      fieldYear,
      fieldMonth,
      fieldDay,
      fieldHour,
      fieldMinute,
      fieldSecond,
      fieldMillisecond
    );
  }
}
