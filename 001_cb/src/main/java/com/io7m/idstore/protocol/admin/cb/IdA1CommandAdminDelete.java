/*
 * Wraps one admin UUID as an admin-protocol command and writes or reads it as a single field named
 * adminId through a cedarbridge serialization context.
 */
package com.io7m.idstore.protocol.admin.cb;

import com.io7m.cedarbridge.runtime.api.CBDeserializerMethod;
import com.io7m.cedarbridge.runtime.api.CBSerializableType;
import com.io7m.cedarbridge.runtime.api.CBSerializationContextType;
import com.io7m.cedarbridge.runtime.api.CBSerializerMethod;
import com.io7m.cedarbridge.runtime.api.CBUUID;

import java.io.IOException;
import java.util.Objects;

public record IdA1CommandAdminDelete(CBUUID fieldAdminId)
  implements CBSerializableType, ProtocolIdAv1Type
{
  public IdA1CommandAdminDelete

  {
    // A null id fails here with a NullPointerException naming fieldAdminId, whether the record is
    // built directly or by deserialize.
    Objects.requireNonNull(fieldAdminId, "fieldAdminId");
  }

  @CBSerializerMethod
  public static void serialize(
    final CBSerializationContextType $context,
    final IdA1CommandAdminDelete $x)
    throws IOException
  {
    $context.begin("adminId");
    CBUUID.serialize($context, $x.fieldAdminId);
    $context.end("adminId");
  }

  @CBDeserializerMethod
  public static IdA1CommandAdminDelete deserialize(
    final CBSerializationContextType $context)
    throws IOException
  {
    $context.begin("adminId");
    final var adminId = CBUUID.deserialize($context);
    $context.end("adminId");

    // Only the one UUID is decoded, so the command is complete once the adminId field ends.
    return new IdA1CommandAdminDelete(adminId);
  }
}
