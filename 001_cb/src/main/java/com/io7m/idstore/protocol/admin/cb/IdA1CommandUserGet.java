/*
 * Carries the UUID of the user to fetch and converts it to and from a Cedarbridge serialization
 * context as a single UUID inside a "userId" begin/end pair.
 */
package com.io7m.idstore.protocol.admin.cb;

import com.io7m.cedarbridge.runtime.api.CBDeserializerMethod;
import com.io7m.cedarbridge.runtime.api.CBSerializableType;
import com.io7m.cedarbridge.runtime.api.CBSerializationContextType;
import com.io7m.cedarbridge.runtime.api.CBSerializerMethod;
import com.io7m.cedarbridge.runtime.api.CBUUID;

import java.io.IOException;
import java.util.Objects;

public record IdA1CommandUserGet(CBUUID fieldUserId) implements CBSerializableType, ProtocolIdAv1Type
{
  public IdA1CommandUserGet
  {
    // The identifier is required; a null throws NullPointerException naming fieldUserId.
    Objects.requireNonNull(fieldUserId, "fieldUserId");
  }

  @CBSerializerMethod
  public static void serialize(
    final CBSerializationContextType $context,
    final IdA1CommandUserGet value)
    throws IOException
  {
    $context.begin("userId");
    CBUUID.serialize($context, value.fieldUserId);
    $context.end("userId");
  }

  @CBDeserializerMethod
  public static IdA1CommandUserGet deserialize(
    final CBSerializationContextType $context)
    throws IOException
  {
    // Mirrors serialize, opening "userId", reading one UUID and closing the same name.
    $context.begin("userId");
    final var userId = CBUUID.deserialize($context);
    $context.end("userId");
    return new IdA1CommandUserGet(userId);
  }
}
