/*
 * Carries a response to an admin-deletion request whose only data is the request identifier,
 * written and read under the name requestId.
 */
package com.io7m.idstore.protocol.admin.cb;

import com.io7m.cedarbridge.runtime.api.CBDeserializerMethod;
import com.io7m.cedarbridge.runtime.api.CBSerializableType;
import com.io7m.cedarbridge.runtime.api.CBSerializationContextType;
import com.io7m.cedarbridge.runtime.api.CBSerializerMethod;
import com.io7m.cedarbridge.runtime.api.CBUUID;

import java.io.IOException;
import java.util.Objects;

public record IdA1ResponseAdminDelete(
  CBUUID fieldRequestId)
  implements CBSerializableType, ProtocolIdAv1Type
{
  /**
   * A null identifier raises NullPointerException, also when deserialization constructs the
   * record.
   */
  public IdA1ResponseAdminDelete
  {
    Objects.requireNonNull(fieldRequestId, "fieldRequestId");
  }

  @CBSerializerMethod
  public static void serialize(
    final CBSerializationContextType $context,
    final IdA1ResponseAdminDelete value)
    throws IOException
  {
    // The label requestId here and in deserialize must match, as the reader expects the same
    // bracketing the writer produced.
    $context.begin("requestId");
    CBUUID.serialize($context, value.fieldRequestId);
    $context.end("requestId");
  }

  @CBDeserializerMethod
  public static IdA1ResponseAdminDelete deserialize(
    final CBSerializationContextType $context)
    throws IOException
  {
    $context.begin("requestId");
    final var requestId = CBUUID.deserialize($context);
    $context.end("requestId");

    return new IdA1ResponseAdminDelete(requestId);
  }
}
