/*
 * Encodes and decodes the reply to a ban lookup: the request's UUID followed by an optional ban.
 * Because the ban may be absent, serialize wraps IdA1Ban's serializer in an option serializer, and
 * deserialize wraps IdA1Ban::deserialize in an option deserializer. Both methods then handle the
 * two fields in the same order, each inside a begin/end pair carrying its label.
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

/**
 * The current ban.
 */

public record IdA1ResponseUserBanGet(
  CBUUID fieldRequestId,
  CBOptionType<IdA1Ban> fieldBan)
  implements CBSerializableType, ProtocolIdAv1Type
{
  /**
   * fieldBan itself must not be null; a missing ban is expressed through the option value.
   */
  public IdA1ResponseUserBanGet
  {
    Objects.requireNonNull(fieldRequestId, "fieldRequestId");
    Objects.requireNonNull(fieldBan, "fieldBan");
  }

  @CBSerializerMethod
  public static void serialize(
    final CBSerializationContextType $context,
    final IdA1ResponseUserBanGet $x)
    throws IOException
  {
    // Adapts IdA1Ban.serialize into the element serializer that CBOptionType.serialize expects.
    final CBSerializeType<CBOptionType<IdA1Ban>> banSerializer =
      (context, target) -> CBOptionType.serialize(
        context,
        target,
        (c, s) -> IdA1Ban.serialize(c, s));

    $context.begin("requestId");
    CBUUID.serialize($context,$x.fieldRequestId);
    $context.end("requestId");

    $context.begin("ban");
    banSerializer.execute($context,$x.fieldBan);
    $context.end("ban");
  }

  @CBDeserializerMethod
  public static IdA1ResponseUserBanGet deserialize(
    final CBSerializationContextType $context)
    throws IOException
  {
    // Mirrors banSerializer, so the option written above is read back with the same element type.
    final CBDeserializeType<CBOptionType<IdA1Ban>> banDeserializer =
      context -> CBOptionType.deserialize(
        context,
        IdA1Ban::deserialize);

    // requestId is read before ban, matching the order used by serialize.
    $context.begin("requestId");
    final var requestId = CBUUID.deserialize($context);
    $context.end("requestId");

    $context.begin("ban");
    final var ban = banDeserializer.execute($context);
    $context.end("ban");

    return new IdA1ResponseUserBanGet(
      requestId,
      ban
    );
  }
}
