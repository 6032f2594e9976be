package com.io7m.idstore.protocol.admin.cb;

import com.io7m.cedarbridge.runtime.api.CBDeserializerMethod;
import com.io7m.cedarbridge.runtime.api.CBSerializableType;
import com.io7m.cedarbridge.runtime.api.CBSerializationContextType;
import com.io7m.cedarbridge.runtime.api.CBSerializerMethod;
import com.io7m.cedarbridge.runtime.api.CBUUID;

import java.io.IOException;
import java.util.Objects;

/**
 * A user was updated.
 */

public record IdA1ResponseUserUpdate(
  CBUUID fieldRequestId,
  IdA1User fieldUser) implements CBSerializableType, ProtocolIdAv1Type
{
  public IdA1ResponseUserUpdate
  {
    // Both fields are required, so a null from either nested deserializer fails here.
    Objects.requireNonNull(fieldRequestId, "fieldRequestId");
    Objects.requireNonNull(fieldUser, "fieldUser");
  }

  /**
   * Serialize an instance of type {@link IdA1ResponseUserUpdate} with no checks on the inputs.
   *
   * @param context The serialization context
   * @param value   The value
   *
   * @throws IOException On I/O errors
   */

  @CBSerializerMethod
  public static void serialize(
    final CBSerializationContextType context,
    final IdA1ResponseUserUpdate value)
    throws IOException
  {
    // Request id before user, matching the read order in deserialize; the begin and end names must
    // also match on both sides.
    context.begin("requestId");
    CBUUID.serialize(context, value.fieldRequestId);
    context.end("requestId");

    context.begin("user");
    // The user is a single nested value rather than a generic container, so it needs no wrapper
    // lambda, unlike the list and page fields elsewhere.
    IdA1User.serialize(context, value.fieldUser);
    context.end("user");
  }

  /**
   * Deserialize an instance of type {@link IdA1ResponseUserUpdate} with no checks on the inputs.
   *
   * @param context The serialization context
   *
   * @return A deserialized instance
   *
   * @throws IOException On I/O errors
   */

  @CBDeserializerMethod
  public static IdA1ResponseUserUpdate deserialize(
    final CBSerializationContextType context)
    throws IOException
  {
    context.begin("requestId");
    final CBUUID requestId = CBUUID.deserialize(context);
    context.end("requestId");

    context.begin("user");
    final IdA1User user = IdA1User.deserialize(context);
    context.end("user");

    return new IdA1ResponseUserUpdate(requestId, user);
  }

}
