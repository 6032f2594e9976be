/*
 * Holds an admin command that pairs an admin UUID with an email string, and converts it to and
 * from a Cedarbridge serialization context. serialize writes adminId and then email, each inside a
 * begin/end pair carrying that label. deserialize reads them back in the same order and builds the
 * record through its constructor, so a decoded value passes the same null checks as one built in
 * code.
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
public record IdA1CommandAdminEmailAdd(
  CBUUID fieldAdminId,
  CBString fieldEmail)
  implements CBSerializableType, ProtocolIdAv1Type
{
  /**
   * Rejects a null component with a NullPointerException whose message is the component's name, so
   * both fields are always present on any instance.
   */
  public IdA1CommandAdminEmailAdd
  {
    Objects.requireNonNull(fieldAdminId, "fieldAdminId");
    Objects.requireNonNull(fieldEmail, "fieldEmail");
  }

  @CBSerializerMethod
  public static void serialize(
    final CBSerializationContextType $context,
    final IdA1CommandAdminEmailAdd $x)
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
  public static IdA1CommandAdminEmailAdd deserialize(
    final CBSerializationContextType $context)
    throws IOException
  {
    $context.begin("adminId");
    final var adminId = CBUUID.deserialize($context);
    $context.end("adminId");
    $context.begin("email");
    final var email = CBString.deserialize($context);
    $context.end("email");
    return new IdA1CommandAdminEmailAdd(adminId, email);
  }
}
