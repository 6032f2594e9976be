/*
 * Carries the data for creating a user: an optional UUID, an id name, a real name, an email
 * address and a password, and converts it to and from a Cedarbridge serialization context. Fields
 * are written and read in a fixed order, userId, idName, realName, email, password, each in its
 * own named begin/end pair. The optional id needs a locally built option codec, and the password
 * is handed to IdA1Password.
 */
package com.io7m.idstore.protocol.admin.cb;

import com.io7m.cedarbridge.runtime.api.CBDeserializeType;
import com.io7m.cedarbridge.runtime.api.CBDeserializerMethod;
import com.io7m.cedarbridge.runtime.api.CBOptionType;
import com.io7m.cedarbridge.runtime.api.CBSerializableType;
import com.io7m.cedarbridge.runtime.api.CBSerializationContextType;
import com.io7m.cedarbridge.runtime.api.CBSerializeType;
import com.io7m.cedarbridge.runtime.api.CBSerializerMethod;
import com.io7m.cedarbridge.runtime.api.CBString;
import com.io7m.cedarbridge.runtime.api.CBUUID;

import java.io.IOException;
import java.util.Objects;

public record IdA1CommandUserCreate(
  CBOptionType<CBUUID> fieldUserId,
  CBString fieldIdName,
  CBString fieldRealName,
  CBString fieldEmail,
  IdA1Password fieldPassword) implements CBSerializableType, ProtocolIdAv1Type
{
  /**
   * Every component must be non-null; for userId this means the option object must exist, though
   * it may hold no UUID.
   */
  public IdA1CommandUserCreate
  {
    Objects.requireNonNull(fieldUserId, "fieldUserId");
    Objects.requireNonNull(fieldIdName, "fieldIdName");
    Objects.requireNonNull(fieldRealName, "fieldRealName");
    Objects.requireNonNull(fieldEmail, "fieldEmail");
    Objects.requireNonNull(fieldPassword, "fieldPassword");
  }

  @CBSerializerMethod
  public static void serialize(
    final CBSerializationContextType $context,
    final IdA1CommandUserCreate value)
    throws IOException
  {
    // Wraps CBOptionType.serialize with CBUUID::serialize for the inner value, so a present or
    // absent id is written through one CBSerializeType call.
    final CBSerializeType<CBOptionType<CBUUID>> userIdSerializer =
      (serializerContext, userId) ->
        CBOptionType.serialize(
          serializerContext,
          userId,
          CBUUID::serialize);

    $context.begin("userId");
    userIdSerializer.execute($context, value.fieldUserId);
    $context.end("userId");
    $context.begin("idName");
    CBString.serialize($context, value.fieldIdName);
    $context.end("idName");
    $context.begin("realName");
    CBString.serialize($context, value.fieldRealName);
    $context.end("realName");
    $context.begin("email");
    CBString.serialize($context, value.fieldEmail);
    $context.end("email");
    $context.begin("password");
    IdA1Password.serialize($context, value.fieldPassword);
    $context.end("password");
  }

  @CBDeserializerMethod
  public static IdA1CommandUserCreate deserialize(
    final CBSerializationContextType $context)
    throws IOException
  {
    // Mirrors the writer above, with CBUUID::deserialize used for a present inner value.
    final CBDeserializeType<CBOptionType<CBUUID>> userIdDeserializer =
      input ->
        CBOptionType.deserialize(input, CBUUID::deserialize);

    $context.begin("userId");
    final CBOptionType<CBUUID> userId = userIdDeserializer.execute($context);
    $context.end("userId");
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
    // The values arrive in the same order serialize writes them, and the constructor then checks
    // each one for null again.
    return new IdA1CommandUserCreate(userId, idName, realName, email, password);
  }
}
