/*
 * Wraps email-based search parameters as an admin protocol command whose only content is one field
 * named "parameters". All encoding of the parameter fields is done by the static serialize and
 * deserialize of IdA1UserSearchByEmailParameters, which are called between begin and end for that
 * name.
 */
package com.io7m.idstore.protocol.admin.cb;

import com.io7m.cedarbridge.runtime.api.CBDeserializerMethod;
import com.io7m.cedarbridge.runtime.api.CBSerializableType;
import com.io7m.cedarbridge.runtime.api.CBSerializationContextType;
import com.io7m.cedarbridge.runtime.api.CBSerializerMethod;

import java.io.IOException;
import java.util.Objects;

public record IdA1CommandUserSearchByEmailBegin(
  IdA1UserSearchByEmailParameters fieldParameters)
  implements CBSerializableType, ProtocolIdAv1Type
{
  public IdA1CommandUserSearchByEmailBegin
  {
    Objects.requireNonNull(
      fieldParameters,
      "fieldParameters");
  }

  @CBSerializerMethod
  public static void serialize(
    final CBSerializationContextType $context,
    final IdA1CommandUserSearchByEmailBegin $x)
    throws IOException
  {
    $context.begin("parameters");
    IdA1UserSearchByEmailParameters.serialize($context, $x.fieldParameters);
    $context.end("parameters");
  }

  @CBDeserializerMethod
  public static IdA1CommandUserSearchByEmailBegin deserialize(
    final CBSerializationContextType $context)
    throws IOException
  {
    $context.begin("parameters");
    // Reads with the same name and nesting that the serializer uses, and the value then passes the
    // constructor's null check before the record is returned.
    final var parameters =
      IdA1UserSearchByEmailParameters.deserialize($context);
    $context.end("parameters");
    return new IdA1CommandUserSearchByEmailBegin(parameters);
  }
}
