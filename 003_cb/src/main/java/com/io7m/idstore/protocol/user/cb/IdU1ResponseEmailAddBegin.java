/*
 * Carries a response with a single UUID under the wire name requestId. serialize writes that UUID
 * between begin and end calls, and deserialize reads it the same way. deserialize then builds the
 * record through the constructor, which rejects a null id.
 */
package com.io7m.idstore.protocol.user.cb;

import com.io7m.cedarbridge.runtime.api.CBDeserializerMethod;
import com.io7m.cedarbridge.runtime.api.CBSerializableType;
import com.io7m.cedarbridge.runtime.api.CBSerializationContextType;
import com.io7m.cedarbridge.runtime.api.CBSerializerMethod;
import com.io7m.cedarbridge.runtime.api.CBUUID;

import java.io.IOException;
import java.util.Objects;

public record IdU1ResponseEmailAddBegin(
  CBUUID fieldRequestId)
  implements CBSerializableType, ProtocolIdUv1Type
{
  public IdU1ResponseEmailAddBegin
  {
    Objects.requireNonNull(fieldRequestId, "fieldRequestId");
  }

  @CBSerializerMethod
  public static void serialize(
    final CBSerializationContextType context,
    final IdU1ResponseEmailAddBegin value)
    throws IOException
  {
    {
      context.begin("requestId");
      CBUUID.serialize(context, value.fieldRequestId);
      context.end("requestId");
    }
  }

  @CBDeserializerMethod
  public static IdU1ResponseEmailAddBegin deserialize(
    final CBSerializationContextType context)
    throws IOException
  {
    // The local is final and set inside the block, so the compiler confirms it is assigned once
    // before the return.
    final CBUUID fieldRequestId;
    {
      context.begin("requestId");
      fieldRequestId = CBUUID.deserialize(context);
      context.end("requestId");
    }
    return new IdU1ResponseEmailAddBegin(fieldRequestId);
  }
}
