/*
 * Holds a password record of four wire fields (algorithm, hash, salt and an optional expiry time)
 * and converts it to and from a serialization context. serialize writes the fields in a fixed
 * order, with begin and end calls under each field's name around it. deserialize reads them back
 * in that same order before building the record. The two methods must keep the same field order
 * and names, because the reader relies on them to decode the stream.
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
import com.io7m.cedarbridge.runtime.time.CBOffsetDateTime;

import java.io.IOException;
import java.util.Objects;

public record IdA1Password(
  CBString fieldAlgorithm,
  CBString fieldHash,
  CBString fieldSalt,
  CBOptionType<CBOffsetDateTime> fieldExpires)
  implements CBSerializableType
{

  /**
   * Rejects null for every component with a NullPointerException, so an absent expiry must be
   * passed as an empty option, not as null.
   */
  public IdA1Password
  {
    Objects.requireNonNull(fieldAlgorithm, "fieldAlgorithm");
    Objects.requireNonNull(fieldHash, "fieldHash");
    Objects.requireNonNull(fieldSalt, "fieldSalt");
    Objects.requireNonNull(fieldExpires, "fieldExpires");
  }

  @CBSerializerMethod
  public static void serialize(
    final CBSerializationContextType $context,
    final IdA1Password value)
    throws IOException
  {
    // Adapts the generic option serializer to this field's type by supplying
    // CBOffsetDateTime::serialize for a present time.
    final CBSerializeType<CBOptionType<CBOffsetDateTime>>
      expiresSerializer = (
      ctx,
      v) ->
      CBOptionType.serialize(
        ctx,
        v,
        CBOffsetDateTime::serialize);

    $context.begin("algorithm");
    CBString.serialize($context, value.fieldAlgorithm);
    $context.end("algorithm");

    $context.begin("hash");
    CBString.serialize($context, value.fieldHash);
    $context.end("hash");

    $context.begin("salt");
    CBString.serialize($context, value.fieldSalt);
    $context.end("salt");

    $context.begin("expires");
    expiresSerializer.execute($context, value.fieldExpires);
    $context.end("expires");
  }

  @CBDeserializerMethod
  public static IdA1Password deserialize(
    final CBSerializationContextType $context)
    throws IOException
  {
    // Mirrors expiresSerializer: the option deserializer delegates any contained time to
    // CBOffsetDateTime::deserialize.
    final CBDeserializeType<CBOptionType<CBOffsetDateTime>>
      expiresDeserializer =
      ctx ->
        CBOptionType.deserialize(
          ctx,
          CBOffsetDateTime::deserialize);

    // Reading starts with algorithm because serialize writes it first; reordering either method
    // alone misaligns every later field.
    $context.begin("algorithm");
    final var algorithm = CBString.deserialize($context);
    $context.end("algorithm");

    $context.begin("hash");
    final var hash = CBString.deserialize($context);
    $context.end("hash");

    $context.begin("salt");
    final var salt = CBString.deserialize($context);
    $context.end("salt");

    $context.begin("expires");
    final var expires = expiresDeserializer.execute($context);
    $context.end("expires");

    return new IdA1Password(algorithm, hash, salt, expires);
  }
}
