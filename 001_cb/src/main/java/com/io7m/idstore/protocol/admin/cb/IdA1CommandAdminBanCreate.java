/*
 * Wraps one IdA1Ban as an admin-protocol command and encodes it by nesting the ban's own
 * serialization under a single field named ban, so the ban's three fields appear inside that
 * field.
 */
package com.io7m.idstore.protocol.admin.cb;

import com.io7m.cedarbridge.runtime.api.CBDeserializerMethod;
import com.io7m.cedarbridge.runtime.api.CBSerializableType;
import com.io7m.cedarbridge.runtime.api.CBSerializationContextType;
import com.io7m.cedarbridge.runtime.api.CBSerializerMethod;

import java.io.IOException;
import java.util.Objects;

public record IdA1CommandAdminBanCreate(IdA1Ban fieldBan)
  implements CBSerializableType, ProtocolIdAv1Type
{
  public IdA1CommandAdminBanCreate

  {
    // The ban must be present. A null ban throws a NullPointerException here, including when
    // deserialize builds the command.
    Objects.requireNonNull(fieldBan, "fieldBan");
  }

  @CBSerializerMethod
  public static void serialize(
    final CBSerializationContextType $context,
    final IdA1CommandAdminBanCreate $x)
    throws IOException
  {
    $context.begin("ban");
    IdA1Ban.serialize($context, $x.fieldBan);
    $context.end("ban");
  }

  @CBDeserializerMethod
  public static IdA1CommandAdminBanCreate deserialize(
    final CBSerializationContextType $context)
    throws IOException
  {
    $context.begin("ban");
    final var ban = IdA1Ban.deserialize($context);
    $context.end("ban");

    return new IdA1CommandAdminBanCreate(ban);
  }
}
