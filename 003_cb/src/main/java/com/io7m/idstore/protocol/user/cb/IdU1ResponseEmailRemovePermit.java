/*
 * Holds one request ID and moves it to and from a cedarbridge serialization context. The ID is
 * written and read inside a single "requestId" begin/end pair, and deserialize rebuilds the record
 * through the checking constructor.
 */
package com.io7m.idstore.protocol.user.cb;

import com.io7m.cedarbridge.runtime.api.CBDeserializerMethod;
import com.io7m.cedarbridge.runtime.api.CBSerializableType;
import com.io7m.cedarbridge.runtime.api.CBSerializationContextType;
import com.io7m.cedarbridge.runtime.api.CBSerializerMethod;
import com.io7m.cedarbridge.runtime.api.CBUUID;

import java.io.IOException;
import java.util.Objects;

public record IdU1ResponseEmailRemovePermit(
  CBUUID fieldRequestId)
  implements CBSerializableType, ProtocolIdUv1Type
{
  /**
   * Refuses a null ID, so every value this type holds can be written by serialize.
   */
  public IdU1ResponseEmailRemovePermit
  {
    Objects.requireNonNull(fieldRequestId, "fieldRequestId");
  }

  @CBSerializerMethod
  public static void serialize(
    final CBSerializationContextType context,
    final IdU1ResponseEmailRemovePermit value)
    throws IOException
  {
    {
      context.begin("requestId");
      CBUUID.serialize(context, value.fieldRequestId);
      context.end("requestId");
    }
  }

  /**
   * Reverses serialize step for step. Any field added later must be written and read in the same
   * order in both methods.
   */
  @CBDeserializerMethod
  public static IdU1ResponseEmailRemovePermit deserialize(
    final CBSerializationContextType context)
    throws IOException
  {
    final CBUUID fieldRequestId;
    {
      context.begin("requestId");
      fieldRequestId = CBUUID.deserialize(context);
      context.end("requestId");
    }
    return new IdU1ResponseEmailRemovePermit(fieldRequestId);
  }
}
