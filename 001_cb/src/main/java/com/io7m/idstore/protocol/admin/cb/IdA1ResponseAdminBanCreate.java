/*
 * Carries a response to a ban-creation request: the request's identifier and the resulting ban.
 * Both are written and read in that order, each wrapped in begin and end calls under its field
 * name.
 */
package com.io7m.idstore.protocol.admin.cb;

import com.io7m.cedarbridge.runtime.api.CBDeserializerMethod;
import com.io7m.cedarbridge.runtime.api.CBSerializableType;
import com.io7m.cedarbridge.runtime.api.CBSerializationContextType;
import com.io7m.cedarbridge.runtime.api.CBSerializerMethod;
import com.io7m.cedarbridge.runtime.api.CBUUID;

import java.io.IOException;
import java.util.Objects;

public record IdA1ResponseAdminBanCreate(
  CBUUID fieldRequestId,
  IdA1Ban fieldBan)
  implements CBSerializableType, ProtocolIdAv1Type
{
  /**
   * Both components must be non-null; a null raises NullPointerException, also when
   * deserialization builds the record.
   */
  public IdA1ResponseAdminBanCreate
  {
    Objects.requireNonNull(fieldRequestId, "fieldRequestId");
    Objects.requireNonNull(fieldBan, "fieldBan");
  }

  @CBSerializerMethod
  public static void serialize(
    final CBSerializationContextType $context,
    final IdA1ResponseAdminBanCreate value)
    throws IOException
  {
    $context.begin("requestId");
    CBUUID.serialize($context, value.fieldRequestId);
    $context.end("requestId");

    // The ban is written after the request identifier, and deserialize reads it in the same
    // position; the nested IdA1Ban serializer handles its contents.
    $context.begin("ban");
    IdA1Ban.serialize($context, value.fieldBan);
    $context.end("ban");
  }

  @CBDeserializerMethod
  public static IdA1ResponseAdminBanCreate deserialize(
    final CBSerializationContextType $context)
    throws IOException
  {
    $context.begin("requestId");
    final var requestId = CBUUID.deserialize($context);
    $context.end("requestId");

    $context.begin("ban");
    final var ban = IdA1Ban.deserialize($context);
    $context.end("ban");

    return new IdA1ResponseAdminBanCreate(requestId, ban);
  }
}
