package com.io7m.idstore.protocol.admin.cb;

import com.io7m.cedarbridge.runtime.api.CBDeserializerMethod;
import com.io7m.cedarbridge.runtime.api.CBSerializableType;
import com.io7m.cedarbridge.runtime.api.CBSerializationContextType;
import com.io7m.cedarbridge.runtime.api.CBSerializerMethod;
import com.io7m.cedarbridge.runtime.api.CBUUID;

import java.io.IOException;
import java.util.Objects;

/**
 * Admin command that sets password expiration for one user; the expiration setting is a nested
 * IdA1PasswordExpirationSet.
 */
public record IdA1CommandUserUpdatePasswordExpiration(
  CBUUID fieldUserId,
  IdA1PasswordExpirationSet fieldSet)
  implements CBSerializableType, ProtocolIdAv1Type
{
  public IdA1CommandUserUpdatePasswordExpiration
  {
    Objects.requireNonNull(
      fieldUserId,
      "fieldUserId");
    Objects.requireNonNull(
      fieldSet,
      "fieldSet");
  }

  @CBSerializerMethod
  public static void serialize(
    final CBSerializationContextType $context,
    final IdA1CommandUserUpdatePasswordExpiration $x)
    throws IOException
  {
    // The user ID is written before the "set" field, and deserialize relies on this order, so
    // reordering only one of the two methods breaks reading.
    $context.begin("userId");
    CBUUID.serialize($context, $x.fieldUserId);
    $context.end("userId");
    $context.begin("set");
    IdA1PasswordExpirationSet.serialize($context, $x.fieldSet);
    $context.end("set");
  }

  @CBDeserializerMethod
  public static IdA1CommandUserUpdatePasswordExpiration deserialize(
    final CBSerializationContextType $context)
    throws IOException
  {
    $context.begin("userId");
    final var userId = CBUUID.deserialize($context);
    $context.end("userId");
    $context.begin("set");
    final var set = IdA1PasswordExpirationSet.deserialize($context);
    $context.end("set");
    return new IdA1CommandUserUpdatePasswordExpiration(userId, set);
  }
}
