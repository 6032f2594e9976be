/*
 * Encodes and decodes the answer to a mail test request: the request's UUID and a string token, in
 * that order. Each field is written or read between begin and end calls that carry its label.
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
 * The response to a mail test request.
 */

public record IdA1ResponseMailTest(
  CBUUID fieldRequestId,
  CBString fieldToken)
  implements CBSerializableType, ProtocolIdAv1Type
{
  /**
   * A null for either component throws a NullPointerException naming it, both when the record is
   * built directly and when it is built by deserialize.
   */
  public IdA1ResponseMailTest
  {
    Objects.requireNonNull(fieldRequestId, "fieldRequestId");
    Objects.requireNonNull(fieldToken, "fieldToken");
  }

  @CBSerializerMethod
  public static void serialize(
    final CBSerializationContextType $context,
    final IdA1ResponseMailTest $x)
    throws IOException
  {

    // The label given to begin matches the one given to end, and the field order must match
    // deserialize.
    $context.begin("requestId");
    CBUUID.serialize($context,$x.fieldRequestId);
    $context.end("requestId");

    $context.begin("token");
    CBString.serialize($context,$x.fieldToken);
    $context.end("token");
  }

  @CBDeserializerMethod
  public static IdA1ResponseMailTest deserialize(
    final CBSerializationContextType $context)
    throws IOException
  {

    $context.begin("requestId");
    final var requestId = CBUUID.deserialize($context);
    $context.end("requestId");

    $context.begin("token");
    // The token is read as a plain string; its contents are not checked here.
    final var token = CBString.deserialize($context);
    $context.end("token");

    return new IdA1ResponseMailTest(
      requestId,
      token
    );
  }
}
