/*
 * Carries a response to an admin-creation request: the request identifier and the resulting admin.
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

public record IdA1ResponseAdminCreate(
  CBUUID fieldRequestId,
  IdA1Admin fieldAdmin)
  implements CBSerializableType, ProtocolIdAv1Type
{
  /**
   * Neither component may be null; a null raises NullPointerException, including when
   * deserialization builds the record.
   */
  public IdA1ResponseAdminCreate
  {
    Objects.requireNonNull(fieldRequestId, "fieldRequestId");
    Objects.requireNonNull(fieldAdmin, "fieldAdmin");
  }

  @CBSerializerMethod
  public static void serialize(
    final CBSerializationContextType $context,
    final IdA1ResponseAdminCreate value)
    throws IOException
  {
    $context.begin("requestId");
    CBUUID.serialize($context, value.fieldRequestId);
    $context.end("requestId");

    // Written second, after the identifier; deserialize must read admin in the same position, and
    // IdA1Admin's own serializer encodes its contents.
    $context.begin("admin");
    IdA1Admin.serialize($context, value.fieldAdmin);
    $context.end("admin");
  }

  @CBDeserializerMethod
  public static IdA1ResponseAdminCreate deserialize(
    final CBSerializationContextType $context)
    throws IOException
  {
    $context.begin("requestId");
    final var requestId = CBUUID.deserialize($context);
    $context.end("requestId");

    $context.begin("admin");
    final var admin = IdA1Admin.deserialize($context);
    $context.end("admin");

    return new IdA1ResponseAdminCreate(requestId, admin);
  }
}
