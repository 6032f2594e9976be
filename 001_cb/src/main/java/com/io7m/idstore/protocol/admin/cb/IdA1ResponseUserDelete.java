/*
 * Encodes and decodes the reply confirming that a user was deleted. The reply carries only the
 * request's UUID, inside a begin/end pair labelled "requestId".
 */
package com.io7m.idstore.protocol.admin.cb;

import com.io7m.cedarbridge.runtime.api.CBDeserializerMethod;
import com.io7m.cedarbridge.runtime.api.CBSerializableType;
import com.io7m.cedarbridge.runtime.api.CBSerializationContextType;
import com.io7m.cedarbridge.runtime.api.CBSerializerMethod;
import com.io7m.cedarbridge.runtime.api.CBUUID;

import java.io.IOException;
import java.util.Objects;

/**
 * A user was deleted.
 */

public record IdA1ResponseUserDelete(
  CBUUID fieldRequestId)
  implements CBSerializableType, ProtocolIdAv1Type
{
  /**
   * The only component must be non-null.
   */
  public IdA1ResponseUserDelete
  {
    Objects.requireNonNull(fieldRequestId, "fieldRequestId");
  }

  @CBSerializerMethod
  public static void serialize(
    final CBSerializationContextType $context,
    final IdA1ResponseUserDelete $x)
    throws IOException
  {

    // The label matches the one deserialize uses for the same field.
    $context.begin("requestId");
    CBUUID.serialize($context,$x.fieldRequestId);
    $context.end("requestId");
  }

  @CBDeserializerMethod
  public static IdA1ResponseUserDelete deserialize(
    final CBSerializationContextType $context)
    throws IOException
  {

    $context.begin("requestId");
    final var requestId = CBUUID.deserialize($context);
    $context.end("requestId");

    // Construction reruns the null check on the decoded UUID.
    return new IdA1ResponseUserDelete(
      requestId
    );
  }
}
