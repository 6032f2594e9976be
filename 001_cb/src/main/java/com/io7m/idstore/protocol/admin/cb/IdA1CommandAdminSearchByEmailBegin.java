/*
 * Holds an admin command wrapping one IdA1AdminSearchByEmailParameters value, with Cedarbridge
 * serialize and deserialize methods. Both methods place the parameters inside a begin/end pair
 * labelled parameters. They delegate the inner encoding to the IdA1AdminSearchByEmailParameters
 * methods. deserialize returns the value through the constructor, so the result is never built
 * with null parameters.
 */
package com.io7m.idstore.protocol.admin.cb;

import com.io7m.cedarbridge.runtime.api.CBDeserializerMethod;
import com.io7m.cedarbridge.runtime.api.CBSerializableType;
import com.io7m.cedarbridge.runtime.api.CBSerializationContextType;
import com.io7m.cedarbridge.runtime.api.CBSerializerMethod;

import java.io.IOException;
import java.util.Objects;

@SuppressWarnings("unused")
public record IdA1CommandAdminSearchByEmailBegin(
  IdA1AdminSearchByEmailParameters fieldParameters)
  implements CBSerializableType, ProtocolIdAv1Type
{
  /**
   * Null parameters are rejected with a NullPointerException naming fieldParameters.
   */
  public IdA1CommandAdminSearchByEmailBegin
  {
    Objects.requireNonNull(fieldParameters, "fieldParameters");
  }

  @CBSerializerMethod
  public static void serialize(
    final CBSerializationContextType $context,
    final IdA1CommandAdminSearchByEmailBegin $x)
    throws IOException
  {
    $context.begin("parameters");
    IdA1AdminSearchByEmailParameters.serialize($context, $x.fieldParameters);
    $context.end("parameters");
  }

  @CBDeserializerMethod
  public static IdA1CommandAdminSearchByEmailBegin deserialize(
    final CBSerializationContextType $context)
    throws IOException
  {
    $context.begin("parameters");
    final var parameters = IdA1AdminSearchByEmailParameters.deserialize($context);
    $context.end("parameters");
    return new IdA1CommandAdminSearchByEmailBegin(parameters);
  }
}
