/*
 * Wraps a user search parameter object as an admin protocol command. The command has a single
 * field named "parameters", and the encoding of that field's contents is left to
 * IdA1UserSearchParameters. serialize and deserialize each make one nested call, so layout changes
 * in that parameter type need no edits here.
 */
package com.io7m.idstore.protocol.admin.cb;

import com.io7m.cedarbridge.runtime.api.CBDeserializerMethod;
import com.io7m.cedarbridge.runtime.api.CBSerializableType;
import com.io7m.cedarbridge.runtime.api.CBSerializationContextType;
import com.io7m.cedarbridge.runtime.api.CBSerializerMethod;

import java.io.IOException;
import java.util.Objects;

public record IdA1CommandUserSearchBegin(
  IdA1UserSearchParameters fieldParameters)
  implements CBSerializableType, ProtocolIdAv1Type
{
  public IdA1CommandUserSearchBegin
  {
    // Null parameters are rejected here, which also covers the record produced by deserialize.
    Objects.requireNonNull(
      fieldParameters,
      "fieldParameters");
  }

  @CBSerializerMethod
  public static void serialize(
    final CBSerializationContextType $context,
    final IdA1CommandUserSearchBegin $x)
    throws IOException
  {
    $context.begin("parameters");
    // The nested type writes its own fields inside this bracket, and this method adds only the
    // outer "parameters" name.
    IdA1UserSearchParameters.serialize($context, $x.fieldParameters);
    $context.end("parameters");
  }

  @CBDeserializerMethod
  public static IdA1CommandUserSearchBegin deserialize(
    final CBSerializationContextType $context)
    throws IOException
  {
    $context.begin("parameters");
    final var parameters = IdA1UserSearchParameters.deserialize($context);
    $context.end("parameters");
    return new IdA1CommandUserSearchBegin(parameters);
  }
}
