/*
 * Holds an address and a token for a mail test command and moves them through a Cedarbridge
 * serialization context, writing and reading the address first and the token second, each in its
 * own named begin/end pair.
 */
package com.io7m.idstore.protocol.admin.cb;

import com.io7m.cedarbridge.runtime.api.CBDeserializerMethod;
import com.io7m.cedarbridge.runtime.api.CBSerializableType;
import com.io7m.cedarbridge.runtime.api.CBSerializationContextType;
import com.io7m.cedarbridge.runtime.api.CBSerializerMethod;
import com.io7m.cedarbridge.runtime.api.CBString;

import java.io.IOException;
import java.util.Objects;

public record IdA1CommandMailTest(
  CBString fieldAddress,
  CBString fieldToken) implements CBSerializableType, ProtocolIdAv1Type
{
  /**
   * Both fields are required; a null in either throws NullPointerException naming that field, and
   * values built by deserialize pass through this same check.
   */
  public IdA1CommandMailTest
  {
    Objects.requireNonNull(fieldAddress, "fieldAddress");
    Objects.requireNonNull(fieldToken, "fieldToken");
  }

  @CBSerializerMethod
  public static void serialize(
    final CBSerializationContextType $context,
    final IdA1CommandMailTest value)
    throws IOException
  {
    $context.begin("address");
    CBString.serialize($context, value.fieldAddress);
    $context.end("address");
    $context.begin("token");
    CBString.serialize($context, value.fieldToken);
    $context.end("token");
  }

  @CBDeserializerMethod
  public static IdA1CommandMailTest deserialize(
    final CBSerializationContextType $context)
    throws IOException
  {
    // Reads in the same order serialize writes, so reordering just one of them would make the two
    // methods disagree.
    $context.begin("address");
    final var address = CBString.deserialize($context);
    $context.end("address");
    $context.begin("token");
    final var token = CBString.deserialize($context);
    $context.end("token");
    return new IdA1CommandMailTest(address, token);
  }
}
