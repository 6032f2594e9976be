/*
 * Holds the filter for an audit search (a time range, an optional owner string, an optional type
 * string and an unsigned 16-bit result limit) and moves it to and from a cedarbridge serialization
 * context. The two optional fields each get a helper built from CBOptionType with a CBString codec
 * for the contained value. The time range is delegated to IdA1TimeRange's own methods. Both
 * methods visit timeRange, owner, type and limit in that order, each inside a begin/end pair named
 * after the field.
 */
package com.io7m.idstore.protocol.admin.cb;

import com.io7m.cedarbridge.runtime.api.CBDeserializeType;
import com.io7m.cedarbridge.runtime.api.CBDeserializerMethod;
import com.io7m.cedarbridge.runtime.api.CBIntegerUnsigned16;
import com.io7m.cedarbridge.runtime.api.CBOptionType;
import com.io7m.cedarbridge.runtime.api.CBSerializableType;
import com.io7m.cedarbridge.runtime.api.CBSerializationContextType;
import com.io7m.cedarbridge.runtime.api.CBSerializeType;
import com.io7m.cedarbridge.runtime.api.CBSerializerMethod;
import com.io7m.cedarbridge.runtime.api.CBString;

import java.io.IOException;
import java.util.Objects;

public record IdA1AuditSearchParameters(
  IdA1TimeRange fieldTimeRange,
  CBOptionType<CBString> fieldOwner,
  CBOptionType<CBString> fieldType,
  CBIntegerUnsigned16 fieldLimit)
  implements CBSerializableType
{
  /**
   * Null is rejected for every component, including the two options. An absent owner or type must
   * therefore be expressed through CBOptionType rather than null.
   */
  public IdA1AuditSearchParameters
  {
    Objects.requireNonNull(fieldTimeRange, "fieldTimeRange");
    Objects.requireNonNull(fieldOwner, "fieldOwner");
    Objects.requireNonNull(fieldType, "fieldType");
    Objects.requireNonNull(fieldLimit, "fieldLimit");
  }

  @CBSerializerMethod
  public static void serialize(
    final CBSerializationContextType $context,
    final IdA1AuditSearchParameters $x)
    throws IOException
  {
    // Owner and type have identical helpers, and each hands any contained string to
    // CBString.serialize.
    final CBSerializeType<CBOptionType<CBString>> ownerSerializer =
      (ctx, owner) ->
        CBOptionType.serialize(ctx, owner, (c, value) ->
          CBString.serialize(c, value)
        );

    final CBSerializeType<CBOptionType<CBString>> typeSerializer =
      (ctx, type) ->
        CBOptionType.serialize(ctx, type, (c, value) ->
          CBString.serialize(c, value)
        );

    $context.begin("timeRange");
    IdA1TimeRange.serialize($context, $x.fieldTimeRange);
    $context.end("timeRange");

    $context.begin("owner");
    ownerSerializer.execute($context, $x.fieldOwner);
    $context.end("owner");

    $context.begin("type");
    typeSerializer.execute($context, $x.fieldType);
    $context.end("type");

    // The limit uses CBIntegerUnsigned16, so its range is that of an unsigned 16-bit integer, 0 to
    // 65535.
    $context.begin("limit");
    CBIntegerUnsigned16.serialize($context, $x.fieldLimit);
    $context.end("limit");
  }

  @CBDeserializerMethod
  public static IdA1AuditSearchParameters deserialize(
    final CBSerializationContextType $context)
    throws IOException
  {
    // Deserialization counterparts of the two option helpers, each reading a CBString when the
    // option holds one.
    final CBDeserializeType<CBOptionType<CBString>> ownerDeserializer =
      ctx -> CBOptionType.deserialize(ctx, CBString::deserialize);

    final CBDeserializeType<CBOptionType<CBString>> typeDeserializer =
      ctx -> CBOptionType.deserialize(ctx, CBString::deserialize);

    $context.begin("timeRange");
    final var timeRange = IdA1TimeRange.deserialize($context);
    $context.end("timeRange");

    $context.begin("owner");
    final var owner = ownerDeserializer.execute($context);
    $context.end("owner");

    $context.begin("type");
    final var type = typeDeserializer.execute($context);
    $context.end("type");

    $context.begin("limit");
    final var limit = CBIntegerUnsigned16.deserialize($context);
    $context.end("limit");

    return new IdA1AuditSearchParameters(timeRange, owner, type, limit);
  }
}
