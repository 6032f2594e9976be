/*
 * Pairs a user UUID with an email string for an email-add command and converts them to and from a
 * Cedarbridge serialization context. Both methods handle userId first and email second, each in
 * its own named begin/end pair.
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

public record IdA1CommandUserEmailAdd(
  CBUUID fieldUserId,
  CBString fieldEmail) implements CBSerializableType, ProtocolIdAv1Type
{
  public IdA1CommandUserEmailAdd
  {
    // Both fields must be non-null; either missing value throws NullPointerException naming that
    // field.
    Objects.requireNonNull(fieldUserId, "fieldUserId");
    Objects.requireNonNull(fieldEmail, "fieldEmail");
  }

  @CBSerializerMethod
  public static void serialize(
    final CBSerializationContextType $context,
    final IdA1CommandUserEmailAdd value)
    throws IOException
  {
    $context.begin("userId");
    CBUUID.serialize($context, value.fieldUserId);
    $context.end("userId");
    $context.begin("email");
    CBString.serialize($context, value.fieldEmail);
    $context.end("email");
  }

  @CBDeserializerMethod
  public static IdA1CommandUserEmailAdd deserialize(
    final CBSerializationContextType $context)
    throws IOException
  {
    // Reading follows the exact order of serialize, userId then email; changing only one of the
    // two methods would make them disagree.
    $context.begin("userId");
    final var userId = CBUUID.deserialize($context);
    $context.end("userId");
    $context.begin("email");
    final var email = CBString.deserialize($context);
    $context.end("email");
    return new IdA1CommandUserEmailAdd(userId, email);
  }
}
