/*
 * Carries a user UUID plus three optional replacements (identity name, real name and password) as
 * one admin protocol command. Both static methods handle the fields in the fixed order userId,
 * idName, realName, password, and each field is bracketed by begin and end under its own name. The
 * optional fields go through CBOptionType coders that are built as local lambdas supplying the
 * element coder.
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

public record IdA1CommandUserUpdateCredentials(
  CBUUID fieldUserId,
  CBOptionType<CBString> fieldIdName,
  CBOptionType<CBString> fieldRealName,
  CBOptionType<IdA1Password> fieldPassword)
  implements CBSerializableType, ProtocolIdAv1Type
{
  /**
   * Every component must be non-null. Leaving a value unchanged is expressed with an option value
   * rather than null, so even a command that changes nothing holds three option objects.
   */
  public IdA1CommandUserUpdateCredentials
  {
    Objects.requireNonNull(
      fieldUserId,
      "fieldUserId");
    Objects.requireNonNull(
      fieldIdName,
      "fieldIdName");
    Objects.requireNonNull(
      fieldRealName,
      "fieldRealName");
    Objects.requireNonNull(
      fieldPassword,
      "fieldPassword");
  }

  @CBSerializerMethod
  public static void serialize(
    final CBSerializationContextType $context,
    final IdA1CommandUserUpdateCredentials $x)
    throws IOException
  {
    // Each lambda fixes the element serializer, so that CBOptionType's three-argument serialize
    // fits the two-argument CBSerializeType shape.
    final CBSerializeType<CBOptionType<CBString>> idNameSerializer =
      (k, z) -> CBOptionType.serialize(k, z, CBString::serialize);
    final CBSerializeType<CBOptionType<CBString>> realNameSerializer =
      (k, z) -> CBOptionType.serialize(k, z, CBString::serialize);
    // For the password option, the inner value is written by IdA1Password's own serializer rather
    // than by CBString.
    final CBSerializeType<CBOptionType<IdA1Password>> passwordSerializer =
      (k, z) -> CBOptionType.serialize(k, z, IdA1Password::serialize);
    $context.begin("userId");
    CBUUID.serialize($context, $x.fieldUserId);
    $context.end("userId");
    $context.begin("idName");
    idNameSerializer.execute($context, $x.fieldIdName);
    $context.end("idName");
    $context.begin("realName");
    realNameSerializer.execute($context, $x.fieldRealName);
    $context.end("realName");
    $context.begin("password");
    passwordSerializer.execute($context, $x.fieldPassword);
    $context.end("password");
  }

  @CBDeserializerMethod
  public static IdA1CommandUserUpdateCredentials deserialize(
    final CBSerializationContextType $context)
    throws IOException
  {
    // These mirror the serializer lambdas, and binding the element deserializer lets execute take
    // only the context.
    final CBDeserializeType<CBOptionType<CBString>> idNameDeserializer =
      k -> CBOptionType.deserialize(k, CBString::deserialize);
    final CBDeserializeType<CBOptionType<CBString>> realNameDeserializer =
      k -> CBOptionType.deserialize(k, CBString::deserialize);
    final CBDeserializeType<CBOptionType<IdA1Password>> passwordDeserializer =
      k -> CBOptionType.deserialize(k, IdA1Password::deserialize);
    // Swapping the idName and realName steps would still compile, because both yield
    // CBOptionType<CBString>, so nothing at compile time guards this order against serialize.
    $context.begin("userId");
    final var userId = CBUUID.deserialize($context);
    $context.end("userId");
    $context.begin("idName");
    final var idName = idNameDeserializer.execute($context);
    $context.end("idName");
    $context.begin("realName");
    final var realName = realNameDeserializer.execute($context);
    $context.end("realName");
    $context.begin("password");
    final var password = passwordDeserializer.execute($context);
    $context.end("password");
    return new IdA1CommandUserUpdateCredentials(
      userId,
      idName,
      realName,
      password
    );
  }
}
