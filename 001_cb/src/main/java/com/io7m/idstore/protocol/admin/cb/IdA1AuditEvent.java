/*
 * Carries one audit event (an unsigned 64-bit id, an owner UUID, a UTC time, a type string and a
 * map of string keys to string values) and converts it to and from a cedarbridge serialization
 * context. CBMap takes separate codecs for keys and values, so each method first builds a small
 * helper for the map. It then walks the five fields in the same fixed order, each bracketed by
 * begin/end with its field name.
 */
package com.io7m.idstore.protocol.admin.cb;

import com.io7m.cedarbridge.runtime.api.CBDeserializeType;
import com.io7m.cedarbridge.runtime.api.CBDeserializerMethod;
import com.io7m.cedarbridge.runtime.api.CBIntegerUnsigned64;
import com.io7m.cedarbridge.runtime.api.CBMap;
import com.io7m.cedarbridge.runtime.api.CBSerializableType;
import com.io7m.cedarbridge.runtime.api.CBSerializationContextType;
import com.io7m.cedarbridge.runtime.api.CBSerializeType;
import com.io7m.cedarbridge.runtime.api.CBSerializerMethod;
import com.io7m.cedarbridge.runtime.api.CBString;
import com.io7m.cedarbridge.runtime.api.CBUUID;

import java.io.IOException;
import java.util.Objects;

public record IdA1AuditEvent(
  CBIntegerUnsigned64 fieldId,
  CBUUID fieldOwner,
  IdA1TimestampUTC fieldTime,
  CBString fieldType,
  CBMap<CBString, CBString> fieldData)
  implements CBSerializableType
{
  /**
   * Every component must be non-null. An empty data map is accepted, since only null is checked.
   */
  public IdA1AuditEvent
  {
    Objects.requireNonNull(fieldId, "fieldId");
    Objects.requireNonNull(fieldOwner, "fieldOwner");
    Objects.requireNonNull(fieldTime, "fieldTime");
    Objects.requireNonNull(fieldType, "fieldType");
    Objects.requireNonNull(fieldData, "fieldData");
  }

  @CBSerializerMethod
  public static void serialize(
    final CBSerializationContextType $context,
    final IdA1AuditEvent $x)
    throws IOException
  {
    // Wraps CBMap.serialize with CBString codecs for both keys and values, so the data field can
    // be written through one call like the scalar fields below.
    final CBSerializeType<CBMap<CBString, CBString>> dataSerializer =
      (ctx, data) ->
        CBMap.serialize(
          ctx,
          data,
          (c, key) -> CBString.serialize(c, key),
          (c, value) -> CBString.serialize(c, value)
        );

    $context.begin("id");
    CBIntegerUnsigned64.serialize($context, $x.fieldId);
    $context.end("id");

    $context.begin("owner");
    CBUUID.serialize($context, $x.fieldOwner);
    $context.end("owner");

    $context.begin("time");
    IdA1TimestampUTC.serialize($context, $x.fieldTime);
    $context.end("time");

    $context.begin("type");
    CBString.serialize($context, $x.fieldType);
    $context.end("type");

    $context.begin("data");
    dataSerializer.execute($context, $x.fieldData);
    $context.end("data");
  }

  @CBDeserializerMethod
  public static IdA1AuditEvent deserialize(
    final CBSerializationContextType $context)
    throws IOException
  {
    // Mirror of the map serializer. The explicit type arguments on CBMap.deserialize pin the key
    // and value types, and CBString::deserialize is used for each.
    final CBDeserializeType<CBMap<CBString, CBString>> dataDeserializer =
      ctx ->
        CBMap.<CBString, CBString>deserialize(
          ctx,
          CBString::deserialize,
          CBString::deserialize
        );

    $context.begin("id");
    final var id = CBIntegerUnsigned64.deserialize($context);
    $context.end("id");

    $context.begin("owner");
    final var owner = CBUUID.deserialize($context);
    $context.end("owner");

    $context.begin("time");
    final var time = IdA1TimestampUTC.deserialize($context);
    $context.end("time");

    $context.begin("type");
    final var type = CBString.deserialize($context);
    $context.end("type");

    // The map is read last, matching its position in serialize, so both methods must change
    // together if the field order changes.
    $context.begin("data");
    final var data = dataDeserializer.execute($context);
    $context.end("data");

    return new IdA1AuditEvent(id, owner, time, type, data);
  }
}
