/*
 * Describes a request to create an admin and carries it over a cedarbridge serialization context.
 * The request holds an optional UUID, three strings for id name, real name and email, a password,
 * and a list of admin permissions. The optional and list fields get local helpers built from
 * CBOptionType and CBList around their element codecs, while the password and each permission
 * delegate to IdA1Password and IdA1AdminPermission. Both methods handle the six fields in the
 * order adminId, idName, realName, email, password, permissions, each bracketed by begin/end with
 * its name.
 */
package com.io7m.idstore.protocol.admin.cb;

import com.io7m.cedarbridge.runtime.api.CBDeserializeType;
import com.io7m.cedarbridge.runtime.api.CBDeserializerMethod;
import com.io7m.cedarbridge.runtime.api.CBList;
import com.io7m.cedarbridge.runtime.api.CBOptionType;
import com.io7m.cedarbridge.runtime.api.CBSerializableType;
import com.io7m.cedarbridge.runtime.api.CBSerializationContextType;
import com.io7m.cedarbridge.runtime.api.CBSerializeType;
import com.io7m.cedarbridge.runtime.api.CBSerializerMethod;
import com.io7m.cedarbridge.runtime.api.CBString;
import com.io7m.cedarbridge.runtime.api.CBUUID;

import java.io.IOException;
import java.util.Objects;

public record IdA1CommandAdminCreate(
  CBOptionType<CBUUID> fieldAdminId,
  CBString fieldIdName,
  CBString fieldRealName,
  CBString fieldEmail,
  IdA1Password fieldPassword,
  CBList<IdA1AdminPermission> fieldPermissions)
  implements CBSerializableType, ProtocolIdAv1Type
{
  /**
   * Every component must be non-null. An absent admin id is expressed through the option, and an
   * empty permission list is accepted, since only null is checked.
   */
  public IdA1CommandAdminCreate

  {
    Objects.requireNonNull(fieldAdminId, "fieldAdminId");
    Objects.requireNonNull(fieldIdName, "fieldIdName");
    Objects.requireNonNull(fieldRealName, "fieldRealName");
    Objects.requireNonNull(fieldEmail, "fieldEmail");
    Objects.requireNonNull(fieldPassword, "fieldPassword");
    Objects.requireNonNull(fieldPermissions, "fieldPermissions");
  }

  @CBSerializerMethod
  public static void serialize(
    final CBSerializationContextType $context,
    final IdA1CommandAdminCreate $x)
    throws IOException
  {
    // Encodes the optional admin id, handing any contained UUID to CBUUID.serialize.
    final CBSerializeType<CBOptionType<CBUUID>> adminIdSerializer =
      (ctx, adminId) ->
        CBOptionType.serialize(ctx, adminId, (c, id) ->
          CBUUID.serialize(c, id)
        );

    // Encodes the permission list, calling IdA1AdminPermission.serialize for each element.
    final CBSerializeType<CBList<IdA1AdminPermission>>
      permissionsSerializer =
      (ctx, permissions) ->
        CBList.serialize(ctx, permissions, (c, permission) ->
          IdA1AdminPermission.serialize(c, permission)
        );

    $context.begin("adminId");
    adminIdSerializer.execute($context, $x.fieldAdminId);
    $context.end("adminId");

    $context.begin("idName");
    CBString.serialize($context, $x.fieldIdName);
    $context.end("idName");

    $context.begin("realName");
    CBString.serialize($context, $x.fieldRealName);
    $context.end("realName");

    $context.begin("email");
    CBString.serialize($context, $x.fieldEmail);
    $context.end("email");

    // The password is encoded by IdA1Password's own serializer, nested inside the password field.
    $context.begin("password");
    IdA1Password.serialize($context, $x.fieldPassword);
    $context.end("password");

    $context.begin("permissions");
    permissionsSerializer.execute($context, $x.fieldPermissions);
    $context.end("permissions");
  }

  @CBDeserializerMethod
  public static IdA1CommandAdminCreate deserialize(
    final CBSerializationContextType $context)
    throws IOException
  {
    // Decoding counterparts of the two helpers above, built from CBUUID::deserialize and
    // IdA1AdminPermission::deserialize.
    final CBDeserializeType<CBOptionType<CBUUID>> adminIdDeserializer =
      ctx -> CBOptionType.deserialize(ctx, CBUUID::deserialize);

    final CBDeserializeType<CBList<IdA1AdminPermission>>
      permissionsDeserializer =
      ctx ->
        CBList.deserialize(ctx, IdA1AdminPermission::deserialize);

    $context.begin("adminId");
    final var adminId = adminIdDeserializer.execute($context);
    $context.end("adminId");

    $context.begin("idName");
    final var idName = CBString.deserialize($context);
    $context.end("idName");

    $context.begin("realName");
    final var realName = CBString.deserialize($context);
    $context.end("realName");

    $context.begin("email");
    final var email = CBString.deserialize($context);
    $context.end("email");

    $context.begin("password");
    final var password = IdA1Password.deserialize($context);
    $context.end("password");

    $context.begin("permissions");
    final var permissions = permissionsDeserializer.execute($context);
    $context.end("permissions");

    // Constructor arguments follow component order, which matches the read order. The
    // constructor's null checks then apply to the decoded data.
    return new IdA1CommandAdminCreate(
      adminId,
      idName,
      realName,
      email,
      password,
      permissions
    );
  }
}
