/*
 * Holds an admin command made of an admin UUID and an IdA1AdminPermission value, and converts it
 * to and from a Cedarbridge serialization context. serialize writes adminId and then permission,
 * each inside a labelled begin/end pair. The permission's own encoding is left to
 * IdA1AdminPermission.serialize and IdA1AdminPermission.deserialize. deserialize reads the two
 * fields in the same order and passes them to the constructor.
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
public record IdA1CommandAdminPermissionGrant(
  CBUUID fieldAdminId,
  IdA1AdminPermission fieldPermission)
  implements CBSerializableType, ProtocolIdAv1Type
{
  /**
   * Both the admin id and the permission are required; either being null throws a
   * NullPointerException carrying the component name.
   */
  public IdA1CommandAdminPermissionGrant
  {
    Objects.requireNonNull(fieldAdminId, "fieldAdminId");
    Objects.requireNonNull(fieldPermission, "fieldPermission");
  }

  @CBSerializerMethod
  public static void serialize(
    final CBSerializationContextType $context,
    final IdA1CommandAdminPermissionGrant $x)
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
  public static IdA1CommandAdminPermissionGrant deserialize(
    final CBSerializationContextType $context)
    throws IOException
  {
    $context.begin("adminId");
    final var adminId = CBUUID.deserialize($context);
    $context.end("adminId");
    $context.begin("permission");
    final var permission = IdA1AdminPermission.deserialize($context);
    $context.end("permission");
    return new IdA1CommandAdminPermissionGrant(adminId, permission);
  }
}
