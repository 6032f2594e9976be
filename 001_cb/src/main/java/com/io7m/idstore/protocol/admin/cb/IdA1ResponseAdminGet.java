/*
 * Carries a response to an admin lookup: the request identifier and an optional admin. serialize
 * writes the identifier and then the option, whose serializer hands a present admin to
 * IdA1Admin::serialize. deserialize reads both in the same order under the same names and rebuilds
 * the record.
 */
package com.io7m.idstore.protocol.admin.cb;

import com.io7m.cedarbridge.runtime.api.CBDeserializeType;
import com.io7m.cedarbridge.runtime.api.CBDeserializerMethod;
import com.io7m.cedarbridge.runtime.api.CBOptionType;
import com.io7m.cedarbridge.runtime.api.CBSerializableType;
import com.io7m.cedarbridge.runtime.api.CBSerializationContextType;
import com.io7m.cedarbridge.runtime.api.CBSerializeType;
import com.io7m.cedarbridge.runtime.api.CBSerializerMethod;
import com.io7m.cedarbridge.runtime.api.CBUUID;

import java.io.IOException;
import java.util.Objects;

public record IdA1ResponseAdminGet(
  CBUUID fieldRequestId,
  CBOptionType<IdA1Admin> fieldAdmin)
  implements CBSerializableType, ProtocolIdAv1Type
{
  /**
   * The admin component must be a non-null option even when it holds no admin; null raises
   * NullPointerException.
   */
  public IdA1ResponseAdminGet
  {
    Objects.requireNonNull(fieldRequestId, "fieldRequestId");
    Objects.requireNonNull(fieldAdmin, "fieldAdmin");
  }

  @CBSerializerMethod
  public static void serialize(
    final CBSerializationContextType $context,
    final IdA1ResponseAdminGet value)
    throws IOException
  {
    // Binds the generic option serializer to IdA1Admin so the option can be written like any
    // single field.
    final CBSerializeType<CBOptionType<IdA1Admin>> adminSerializer = (
      ctx,
      v) ->
      CBOptionType.serialize(
        ctx,
        v,
        IdA1Admin::serialize);

    $context.begin("requestId");
    CBUUID.serialize($context, value.fieldRequestId);
    $context.end("requestId");

    $context.begin("admin");
    adminSerializer.execute($context, value.fieldAdmin);
    $context.end("admin");
  }

  @CBDeserializerMethod
  public static IdA1ResponseAdminGet deserialize(
    final CBSerializationContextType $context)
    throws IOException
  {
    // Mirrors adminSerializer: a contained admin is decoded by IdA1Admin::deserialize.
    final CBDeserializeType<CBOptionType<IdA1Admin>> adminDeserializer =
      ctx ->
        CBOptionType.deserialize(
          ctx,
          IdA1Admin::deserialize);

    $context.begin("requestId");
    final var requestId = CBUUID.deserialize($context);
    $context.end("requestId");

    // Read after requestId, matching the write order; changing the order on one side only
    // misaligns the stream.
    $context.begin("admin");
    final var admin = adminDeserializer.execute($context);
    $context.end("admin");

    return new IdA1ResponseAdminGet(requestId, admin);
  }
}
