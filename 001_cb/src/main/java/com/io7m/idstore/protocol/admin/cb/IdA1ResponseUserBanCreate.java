/*
 * Encodes and decodes the reply to creating a ban: the request's UUID followed by the new ban.
 * serialize and deserialize process the two fields in the same order, each between begin and end
 * calls labelled with the field name.
 */
package com.io7m.idstore.protocol.admin.cb;

import com.io7m.cedarbridge.runtime.api.CBDeserializerMethod;
import com.io7m.cedarbridge.runtime.api.CBSerializableType;
import com.io7m.cedarbridge.runtime.api.CBSerializationContextType;
import com.io7m.cedarbridge.runtime.api.CBSerializerMethod;
import com.io7m.cedarbridge.runtime.api.CBUUID;

import java.io.IOException;
import java.util.Objects;

/**
 * A new ban was created.
 */

public record IdA1ResponseUserBanCreate(
  CBUUID fieldRequestId,
  IdA1Ban fieldBan)
  implements CBSerializableType, ProtocolIdAv1Type
{
  /**
   * Neither component may be null; decoded values are checked here too.
   */
  public IdA1ResponseUserBanCreate
  {
    Objects.requireNonNull(fieldRequestId, "fieldRequestId");
    Objects.requireNonNull(fieldBan, "fieldBan");
  }

  @CBSerializerMethod
  public static void serialize(
    final CBSerializationContextType $context,
    final IdA1ResponseUserBanCreate $x)
    throws IOException
  {

    // The order requestId then ban must stay identical in deserialize, or the reader will
    // misinterpret the ban's data.
    $context.begin("requestId");
    CBUUID.serialize($context,$x.fieldRequestId);
    $context.end("requestId");

    $context.begin("ban");
    IdA1Ban.serialize($context,$x.fieldBan);
    $context.end("ban");
  }

  @CBDeserializerMethod
  public static IdA1ResponseUserBanCreate deserialize(
    final CBSerializationContextType $context)
    throws IOException
  {

    $context.begin("requestId");
    final var requestId = CBUUID.deserialize($context);
    $context.end("requestId");

    $context.begin("ban");
    // The ban's own layout is handled entirely by IdA1Ban.deserialize, nested inside the "ban"
    // label.
    final var ban = IdA1Ban.deserialize($context);
    $context.end("ban");

    return new IdA1ResponseUserBanCreate(
      requestId,
      ban
    );
  }
}
