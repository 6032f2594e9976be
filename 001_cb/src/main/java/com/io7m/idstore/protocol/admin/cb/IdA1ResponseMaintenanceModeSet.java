/*
 * Encodes and decodes the confirmation that maintenance mode was set, which carries the request's
 * UUID and a message string. serialize and deserialize handle the two fields in the same fixed
 * order, each inside a begin/end pair carrying its label.
 */
package com.io7m.idstore.protocol.admin.cb;

import com.io7m.cedarbridge.runtime.api.CBDeserializerMethod;
import com.io7m.cedarbridge.runtime.api.CBSerializableType;
import com.io7m.cedarbridge.runtime.api.CBSerializationContextType;
import com.io7m.cedarbridge.runtime.api.CBSerializerMethod;
import com.io7m.cedarbridge.runtime.api.CBString;
import com.io7m.cedarbridge.runtime.api.CBUUID;

import java.io.IOException;
import java.util.Objects;

/**
 * The maintenance mode was set.
 */

public record IdA1ResponseMaintenanceModeSet(
  CBUUID fieldRequestId,
  CBString fieldMessage)
  implements CBSerializableType, ProtocolIdAv1Type
{
  /**
   * Rejects null for both components, so every instance, whether decoded or built directly, has a
   * request ID and a message.
   */
  public IdA1ResponseMaintenanceModeSet
  {
    Objects.requireNonNull(fieldRequestId, "fieldRequestId");
    Objects.requireNonNull(fieldMessage, "fieldMessage");
  }

  @CBSerializerMethod
  public static void serialize(
    final CBSerializationContextType $context,
    final IdA1ResponseMaintenanceModeSet $x)
    throws IOException
  {

    // requestId comes first and message second; deserialize depends on this order.
    $context.begin("requestId");
    CBUUID.serialize($context,$x.fieldRequestId);
    $context.end("requestId");

    $context.begin("message");
    CBString.serialize($context,$x.fieldMessage);
    $context.end("message");
  }

  @CBDeserializerMethod
  public static IdA1ResponseMaintenanceModeSet deserialize(
    final CBSerializationContextType $context)
    throws IOException
  {

    $context.begin("requestId");
    final var requestId = CBUUID.deserialize($context);
    $context.end("requestId");

    $context.begin("message");
    final var message = CBString.deserialize($context);
    $context.end("message");

    // Building the record here reruns the constructor's null checks on the decoded values.
    return new IdA1ResponseMaintenanceModeSet(
      requestId,
      message
    );
  }
}
