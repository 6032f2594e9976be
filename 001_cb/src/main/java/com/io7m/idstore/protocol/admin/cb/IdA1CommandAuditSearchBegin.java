/*
 * Wraps a set of audit search parameters as a command that can be written to and read from a
 * Cedarbridge serialization context. serialize and deserialize mirror each other: each brackets
 * the nested parameters in a begin/end pair named "parameters" and hands the inner work to
 * IdA1AuditSearchParameters.
 */
package com.io7m.idstore.protocol.admin.cb;

import com.io7m.cedarbridge.runtime.api.CBDeserializerMethod;
import com.io7m.cedarbridge.runtime.api.CBSerializableType;
import com.io7m.cedarbridge.runtime.api.CBSerializationContextType;
import com.io7m.cedarbridge.runtime.api.CBSerializerMethod;

import java.io.IOException;
import java.util.Objects;

public record IdA1CommandAuditSearchBegin(
  IdA1AuditSearchParameters fieldParameters) implements CBSerializableType, ProtocolIdAv1Type
{
  public IdA1CommandAuditSearchBegin
  {
    // A null parameters value throws NullPointerException here, so deserialize cannot return a
    // command without parameters.
    Objects.requireNonNull(fieldParameters, "fieldParameters");
  }

  @CBSerializerMethod
  public static void serialize(
    final CBSerializationContextType $context,
    final IdA1CommandAuditSearchBegin value)
    throws IOException
  {
    $context.begin("parameters");
    IdA1AuditSearchParameters.serialize($context, value.fieldParameters);
    $context.end("parameters");
  }

  @CBDeserializerMethod
  public static IdA1CommandAuditSearchBegin deserialize(
    final CBSerializationContextType $context)
    throws IOException
  {
    $context.begin("parameters");
    final var parameters = IdA1AuditSearchParameters.deserialize($context);
    $context.end("parameters");
    return new IdA1CommandAuditSearchBegin(parameters);
  }
}
