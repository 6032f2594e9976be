/*
 * Holds an admin command made of a UUID labelled userId and an IdA1PasswordExpirationSet, and
 * converts it to and from a Cedarbridge serialization context. serialize writes userId and then
 * set, each bracketed by begin/end calls with that label. The set's own encoding is delegated to
 * IdA1PasswordExpirationSet. deserialize reads the fields in the same order and constructs the
 * record, so decoded values meet the constructor's null checks.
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
public record IdA1CommandAdminUpdatePasswordExpiration(
  CBUUID fieldUserId,
  IdA1PasswordExpirationSet fieldSet)
  implements CBSerializableType, ProtocolIdAv1Type
{
  /**
   * Both components are required; a null one raises a NullPointerException whose message is the
   * component name, fieldUserId or fieldSet.
   */
  public IdA1CommandAdminUpdatePasswordExpiration
  {
    Objects.requireNonNull(fieldUserId, "fieldUserId");
    Objects.requireNonNull(fieldSet, "fieldSet");
  }

  @CBSerializerMethod
  public static void serialize(
    final CBSerializationContextType $context,
    final IdA1CommandAdminUpdatePasswordExpiration $x)
    throws IOException
  {
    $context.begin("userId");
    CBUUID.serialize($context, $x.fieldUserId);
    $context.end("userId");
    $context.begin("set");
    IdA1PasswordExpirationSet.serialize($context, $x.fieldSet);
    $context.end("set");
  }

  @CBDeserializerMethod
  public static IdA1CommandAdminUpdatePasswordExpiration deserialize(
    final CBSerializationContextType $context)
    throws IOException
  {
    $context.begin("userId");
    final var userId = CBUUID.deserialize($context);
    $context.end("userId");
    $context.begin("set");
    final var set = IdA1PasswordExpirationSet.deserialize($context);
    $context.end("set");
    return new IdA1CommandAdminUpdatePasswordExpiration(userId, set);
  }
}
