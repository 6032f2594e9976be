/*
 * Holds the admin command with an admin UUID and an email string, and moves it through a
 * Cedarbridge serialization context. The two static methods mirror each other: both walk adminId
 * then email, each bracketed by begin and end with the same label. Any change to field order or
 * labels must be made in both methods, or values will not decode back to what was written.
 */
package com.io7m.idstore.protocol.admin.cb;

import com.io7m.cedarbridge.runtime.api.CBDeserializerMethod;
import com.io7m.cedarbridge.runtime.api.CBSerializableType;
import com.io7m.cedarbridge.runtime.api.CBSerializationContextType;
import com.io7m.cedarbridge.runtime.api.CBSerializerMethod;
import com.io7m.cedarbridge.runtime.api.CBString;
import com.io7m.cedarbridge.runtime.api.CBUUID;

import java.io.IOException;
import java.util.Objects;

@SuppressWarnings("unused")
public record IdA1CommandAdminEmailRemove(
  CBUUID fieldAdminId,
  CBString fieldEmail)
  implements CBSerializableType, ProtocolIdAv1Type
{
  /**
   * Both components are required; a null one fails here with a NullPointerException naming it, and
   * deserialize builds its result through this check as well.
   */
  public IdA1CommandAdminEmailRemove
  {
    Objects.requireNonNull(fieldAdminId, "fieldAdminId");
    Objects.requireNonNull(fieldEmail, "fieldEmail");
  }

  @CBSerializerMethod
  public static void serialize(
    final CBSerializationContextType $context,
    final IdA1CommandAdminEmailRemove $x)
    throws IOException
  {
    $context.begin("adminId");
    CBUUID.serialize($context, $x.fieldAdminId);
    $context.end("adminId");
    $context.begin("email");
    CBString.serialize($context, $x.fieldEmail);
    $context.end("email");
  }

  @CBDeserializerMethod
  public static IdA1CommandAdminEmailRemove deserialize(
    final CBSerializationContextType $context)
    throws IOException
  {
    $context.begin("adminId");
    final var adminId = CBUUID.deserialize($context);
    $context.end("adminId");
    $context.begin("email");
    final var email = CBString.deserialize($context);
    $context.end("email");
    return new IdA1CommandAdminEmailRemove(adminId, email);
  }
}
