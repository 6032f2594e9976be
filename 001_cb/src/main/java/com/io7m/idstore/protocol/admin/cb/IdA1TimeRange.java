package com.io7m.idstore.protocol.admin.cb;

import com.io7m.cedarbridge.runtime.api.CBDeserializerMethod;
import com.io7m.cedarbridge.runtime.api.CBSerializableType;
import com.io7m.cedarbridge.runtime.api.CBSerializationContextType;
import com.io7m.cedarbridge.runtime.api.CBSerializerMethod;

import java.io.IOException;
import java.util.Objects;

/**
 * A time range with a lower and an upper bound.
 */

public record IdA1TimeRange(
  IdA1TimestampUTC fieldLower,
  IdA1TimestampUTC fieldUpper) implements CBSerializableType
{
  public IdA1TimeRange
  {
    // Only nulls are rejected; the constructor places no ordering requirement between the two
    // bounds.
    Objects.requireNonNull(fieldLower, "fieldLower");
    Objects.requireNonNull(fieldUpper, "fieldUpper");
  }

  /**
   * Serialize an instance of type {@link IdA1TimeRange} with no checks on the inputs.
   *
   * @param context The serialization context
   * @param value   The value
   *
   * @throws IOException On I/O errors
   */

  @CBSerializerMethod
  public static void serialize(
    final CBSerializationContextType context,
    final IdA1TimeRange value)
    throws IOException
  {
    // Lower is written before upper, and deserialize reads in that order. Both fields share a
    // type, so swapping the order on one side alone would not fail but would silently swap the
    // bounds.
    context.begin("lower");
    IdA1TimestampUTC.serialize(context, value.fieldLower);
    context.end("lower");

    context.begin("upper");
    IdA1TimestampUTC.serialize(context, value.fieldUpper);
    context.end("upper");
  }

  /**
   * Deserialize an instance of type {@link IdA1TimeRange} with no checks on the inputs.
   *
   * @param context The serialization context
   *
   * @return A deserialized instance
   *
   * @throws IOException On I/O errors
   */

  @CBDeserializerMethod
  public static IdA1TimeRange deserialize(
    final CBSerializationContextType context)
    throws IOException
  {
    context.begin("lower");
    final IdA1TimestampUTC lower = IdA1TimestampUTC.deserialize(context);
    context.end("lower");

    context.begin("upper");
    final IdA1TimestampUTC upper = IdA1TimestampUTC.deserialize(context);
    context.end("upper");

    // Constructor arguments go lower first, then upper, matching the field order.
    return new IdA1TimeRange(lower, upper);
  }

}
