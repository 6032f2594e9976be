/*
 * Carries a response to a ban lookup: the request identifier and an optional ban. serialize writes
 * the identifier and then the option, and the option serializer passes a present ban to
 * IdA1Ban::serialize. deserialize reads both in the same order under matching names.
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

public record IdA1ResponseAdminBanGet(
  CBUUID fieldRequestId,
  CBOptionType<IdA1Ban> fieldBan)
  implements CBSerializableType, ProtocolIdAv1Type
{
  /**
   * The ban component must be a non-null option even when no ban is present; null raises
   * NullPointerException.
   */
  public IdA1ResponseAdminBanGet
  {
    Objects.requireNonNull(fieldRequestId, "fieldRequestId");
    Objects.requireNonNull(fieldBan, "fieldBan");
  }

  @CBSerializerMethod
  public static void serialize(
    final CBSerializationContextType $context,
    final IdA1ResponseAdminBanGet value)
    throws IOException
  {
    // Binds the generic option serializer to IdA1Ban so it can be run like a field serializer
    // inside the ban section.
    final CBSerializeType<CBOptionType<IdA1Ban>> banSerializer = (
      ctx,
      v) ->
      CBOptionType.serialize(
        ctx,
        v,
        IdA1Ban::serialize);

    $context.begin("requestId");
    CBUUID.serialize($context, value.fieldRequestId);
    $context.end("requestId");

    $context.begin("ban");
    banSerializer.execute($context, value.fieldBan);
    $context.end("ban");
  }

  @CBDeserializerMethod
  public static IdA1ResponseAdminBanGet deserialize(
    final CBSerializationContextType $context)
    throws IOException
  {
    // Mirrors banSerializer: a contained ban is decoded by IdA1Ban::deserialize.
    final CBDeserializeType<CBOptionType<IdA1Ban>> banDeserializer =
      ctx ->
        CBOptionType.deserialize(
          ctx,
          IdA1Ban::deserialize);

    $context.begin("requestId");
    final var requestId = CBUUID.deserialize($context);
    $context.end("requestId");

    // Read after requestId to match the write order; changing the order on only one side misaligns
    // decoding.
    $context.begin("ban");
    final var ban = banDeserializer.execute($context);
    $context.end("ban");

    return new IdA1ResponseAdminBanGet(requestId, ban);
  }
}
