/*
 * Holds one admin UUID inside an admin-protocol command and encodes it as a single adminId field,
 * the same layout used by the other single-UUID commands here.
 */
package com.io7m.idstore.protocol.admin.cb;

import com.io7m.cedarbridge.runtime.api.CBDeserializerMethod;
import com.io7m.cedarbridge.runtime.api.CBSerializableType;
import com.io7m.cedarbridge.runtime.api.CBSerializationContextType;
import com.io7m.cedarbridge.runtime.api.CBSerializerMethod;
import com.io7m.cedarbridge.runtime.api.CBUUID;

import java.io.IOException;
import java.util.Objects;

public record IdA1CommandAdminBanGet(CBUUID fieldAdminId)
  implements CBSerializableType, ProtocolIdAv1Type
{
  public IdA1CommandAdminBanGet

  {
    // Rejects a null id with a NullPointerException; decoding goes through this constructor as
    // well.
    Objects.requireNonNull(fieldAdminId, "fieldAdminId");
  }

  @CBSerializerMethod
  public static void serialize(
    final CBSerializationContextType $context,
    final IdA1CommandAdminBanGet $x)
    throws IOException
  {
    // The field name passed to begin and end must match the one used in deserialize below.
    $context.begin("adminId");
    CBUUID.serialize($context, $x.fieldAdminId);
    $context.end("adminId");
  }

  @CBDeserializerMethod
  public static IdA1CommandAdminBanGet deserialize(
    final CBSerializationContextType $context)
    throws IOException
  {
    $context.begin("adminId");
    final var adminId = CBUUID.deserialize($context);
    $context.end("adminId");

    return new IdA1CommandAdminBanGet(adminId);
  }
}
