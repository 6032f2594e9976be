/*
 * Pairs a request ID with a user record and moves both to and from a cedarbridge serialization
 * context. serialize writes the ID under "requestId" and then hands the user to IdU1User.serialize
 * under "user". deserialize repeats the same two steps in order and builds the record through the
 * constructor's null checks.
 */
package com.io7m.idstore.protocol.user.cb;

import com.io7m.cedarbridge.runtime.api.CBDeserializerMethod;
import com.io7m.cedarbridge.runtime.api.CBSerializableType;
import com.io7m.cedarbridge.runtime.api.CBSerializationContextType;
import com.io7m.cedarbridge.runtime.api.CBSerializerMethod;
import com.io7m.cedarbridge.runtime.api.CBUUID;

import java.io.IOException;
import java.util.Objects;

public record IdU1ResponseUserUpdate(
  CBUUID fieldRequestId,
  IdU1User fieldUser)
  implements CBSerializableType, ProtocolIdUv1Type
{
  /**
   * Neither component may be null. Decoded values pass through here too, so a missing user cannot
   * slip in from the stream.
   */
  public IdU1ResponseUserUpdate
  {
    Objects.requireNonNull(fieldRequestId, "fieldRequestId");
    Objects.requireNonNull(fieldUser, "fieldUser");
  }

  @CBSerializerMethod
  public static void serialize(
    final CBSerializationContextType context,
    final IdU1ResponseUserUpdate value)
    throws IOException
  {
    {
      context.begin("requestId");
      CBUUID.serialize(context, value.fieldRequestId);
      context.end("requestId");
    }
    {
      // The nested user is written by IdU1User's serializer, keeping this method to two bracketed
      // fields.
      context.begin("user");
      IdU1User.serialize(context, value.fieldUser);
      context.end("user");
    }
  }

  @CBDeserializerMethod
  public static IdU1ResponseUserUpdate deserialize(
    final CBSerializationContextType context)
    throws IOException
  {
    final CBUUID fieldRequestId;
    {
      context.begin("requestId");
      fieldRequestId = CBUUID.deserialize(context);
      context.end("requestId");
    }
    // Read second, as written second. The labels here must match serialize's "requestId" and
    // "user".
    final IdU1User fieldUser;
    {
      context.begin("user");
      fieldUser = IdU1User.deserialize(context);
      context.end("user");
    }
    return new IdU1ResponseUserUpdate(fieldRequestId, fieldUser);
  }
}
