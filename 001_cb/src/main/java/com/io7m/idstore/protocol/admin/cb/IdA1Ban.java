/*
 * Represents a ban on a user (the user's UUID, a reason string and an optional expiry timestamp)
 * and encodes it to and decodes it from a cedarbridge serialization context. The expiry goes
 * through a CBOptionType helper that wraps IdA1TimestampUTC's codec. All three fields are handled
 * in the order user, reason, expires, each inside a begin/end pair with its name.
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

public record IdA1Ban(
  CBUUID fieldUser,
  CBString fieldReason,
  CBOptionType<IdA1TimestampUTC> fieldExpires)
  implements CBSerializableType
{
  /**
   * All three components must be non-null, so a ban without an expiry is expressed through the
   * option, never as null.
   */
  public IdA1Ban
  {
    Objects.requireNonNull(fieldUser, "fieldUser");
    Objects.requireNonNull(fieldReason, "fieldReason");
    Objects.requireNonNull(fieldExpires, "fieldExpires");
  }

  @CBSerializerMethod
  public static void serialize(
    final CBSerializationContextType $context,
    final IdA1Ban $x)
    throws IOException
  {
    // Builds a codec for the optional expiry that passes any contained timestamp to
    // IdA1TimestampUTC.serialize.
    final CBSerializeType<CBOptionType<IdA1TimestampUTC>> expiresSerializer =
      (ctx, expires) ->
        CBOptionType.serialize(
          ctx,
          expires,
          (c, timestamp) -> IdA1TimestampUTC.serialize(c, timestamp)
        );

    $context.begin("user");
    CBUUID.serialize($context, $x.fieldUser);
    $context.end("user");

    $context.begin("reason");
    CBString.serialize($context, $x.fieldReason);
    $context.end("reason");

    $context.begin("expires");
    expiresSerializer.execute($context, $x.fieldExpires);
    $context.end("expires");
  }

  @CBDeserializerMethod
  public static IdA1Ban deserialize(
    final CBSerializationContextType $context)
    throws IOException
  {
    // Reverse of expiresSerializer, reading a timestamp through IdA1TimestampUTC.deserialize when
    // one is present.
    final CBDeserializeType<CBOptionType<IdA1TimestampUTC>> expiresDeserializer =
      ctx -> CBOptionType.deserialize(ctx, IdA1TimestampUTC::deserialize);

    $context.begin("user");
    final var user = CBUUID.deserialize($context);
    $context.end("user");

    $context.begin("reason");
    final var reason = CBString.deserialize($context);
    $context.end("reason");

    $context.begin("expires");
    final var expires = expiresDeserializer.execute($context);
    $context.end("expires");

    return new IdA1Ban(user, reason, expires);
  }
}
