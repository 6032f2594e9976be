/*
 * Encodes and decodes the reply to a user lookup: the request's UUID followed by an optional user.
 * serialize wraps IdA1User's serializer in an option serializer, and deserialize wraps
 * IdA1User::deserialize in an option deserializer. Both methods then process the two fields in the
 * same order, each inside a begin/end pair carrying its label.
 */
package com.io7m.idstore.protocol.admin.cb;

import com.io7m.cedarbridge.runtime.api.CBDeserializeType;
import com.io7m.cedarbridge.runtime.api.CBDeserializerMethod;
import com.io7m.cedarbridge.runtime.api.CBOptionType;
import com.io7m.cedarbridge.runtime.api.CBSerializableType;
import com.io7m.cedarbridge.runtime.api.CBSerializationContextType;
import com.io7m.cedarbridge.runtime.api.CBSerializeType;
import com.io7m.cedarbridge.runtime.api.CBSerializerMethod;
import com.io7m.cedarbridge.runtime.api.CBUUID;

import java.io.IOException;
import java.util.Objects;

/**
 * A user was got.
 */

public record IdA1ResponseUserGet(
  CBUUID fieldRequestId,
  CBOptionType<IdA1User> fieldUser)
  implements CBSerializableType, ProtocolIdAv1Type
{
  /**
   * fieldUser must not be null; an absent user is represented by the option value.
   */
  public IdA1ResponseUserGet
  {
    Objects.requireNonNull(fieldRequestId, "fieldRequestId");
    Objects.requireNonNull(fieldUser, "fieldUser");
  }

  @CBSerializerMethod
  public static void serialize(
    final CBSerializationContextType $context,
    final IdA1ResponseUserGet $x)
    throws IOException
  {
    // Adapts IdA1User.serialize into the element serializer that CBOptionType.serialize expects.
    final CBSerializeType<CBOptionType<IdA1User>> userSerializer =
      (context, target) -> CBOptionType.serialize(
        context,
        target,
        (c, s) -> IdA1User.serialize(c, s));

    $context.begin("requestId");
    CBUUID.serialize($context,$x.fieldRequestId);
    $context.end("requestId");

    $context.begin("user");
    userSerializer.execute($context,$x.fieldUser);
    $context.end("user");
  }

  @CBDeserializerMethod
  public static IdA1ResponseUserGet deserialize(
    final CBSerializationContextType $context)
    throws IOException
  {
    // Mirrors userSerializer, so the option is read back with IdA1User as its element type.
    final CBDeserializeType<CBOptionType<IdA1User>> userDeserializer =
      context -> CBOptionType.deserialize(
        context,
        IdA1User::deserialize);

    // requestId is read before user, matching the order used by serialize.
    $context.begin("requestId");
    final var requestId = CBUUID.deserialize($context);
    $context.end("requestId");

    $context.begin("user");
    final var user = userDeserializer.execute($context);
    $context.end("user");

    return new IdA1ResponseUserGet(
      requestId,
      user
    );
  }
}
