/*
 * Holds an admin command made of an admin UUID and an IdA1AdminPermission, and converts it to and
 * from a Cedarbridge serialization context. The field layout matches the grant command: adminId
 * first, then permission, each in a labelled begin/end pair. The permission is handed to
 * IdA1AdminPermission's own methods. deserialize mirrors serialize step for step, so the two must
 * change together.
 */
package com.io7m.idstore.protocol.admin.cb;

import com.io7m.cedarbridge.runtime.api.CBDeserializerMethod;
import com.io7m.cedarbridge.runtime.api.CBSerializableType;
import com.io7m.cedarbridge.runtime.api.CBSerializationContextType;
import com.io7m.cedarbridge.runtime.api.CBSerializerMethod;
import com.io7m.cedarbridge.runtime.api.CBUUID;

import java.io.IOException;
import java.util.Objects;

@SuppressWarnings("unused")
public record IdA1CommandAdminPermissionRevoke(
  CBUUID fieldAdminId,
  IdA1AdminPermission fieldPermission)
  implements CBSerializableType, ProtocolIdAv1Type
{
  /**
   * Null for either component is rejected with a NullPointerException naming that component.
   */
  public IdA1CommandAdminPermissionRevoke
  {
    Objects.requireNonNull(fieldAdminId, "fieldAdminId");
    Objects.requireNonNull(fieldPermission, "fieldPermission");
  }

  @CBSerializerMethod
  public static void serialize(
    final CBSerializationContextType $context,
    final IdA1CommandAdminPermissionRevoke $x)
    throws IOException
  {
    $context.begin("adminId");
    CBUUID.serialize($context, $x.fieldAdminId);
    $context.end("adminId");
    $context.begin("permission");
    IdA1AdminPermission.serialize($context, $x.fieldPermission);
    $context.end("permission");
  }

  @CBDeserializerMethod
  public static IdA1CommandAdminPermissionRevoke deserialize(
    final CBSerializationContextType $context)
    throws IOException
  {
    $context.begin("adminId");
    final var adminId = CBUUID.deserialize($context);
    $context.end("adminId");
    $context.begin("permission");
    final var permission = IdA1AdminPermission.deserialize($context);
    $context.end("permission");
    return new IdA1CommandAdminPermissionRevoke(adminId, permission);
  }
}
