/*
 * Holds an admin command wrapping one IdA1AdminSearchParameters value, and converts it to and from
 * a Cedarbridge serialization context. Both methods bracket the parameters in begin/end calls
 * labelled parameters. They leave the parameters' inner layout to
 * IdA1AdminSearchParameters.serialize and IdA1AdminSearchParameters.deserialize.
 */
package com.io7m.idstore.protocol.admin.cb;

import com.io7m.cedarbridge.runtime.api.CBDeserializerMethod;
import com.io7m.cedarbridge.runtime.api.CBSerializableType;
import com.io7m.cedarbridge.runtime.api.CBSerializationContextType;
import com.io7m.cedarbridge.runtime.api.CBSerializerMethod;

import java.io.IOException;
import java.util.Objects;

@SuppressWarnings("unused")
public record IdA1CommandAdminSearchBegin(
  IdA1AdminSearchParameters fieldParameters)
  implements CBSerializableType, ProtocolIdAv1Type
{
  /**
   * The parameters are required; null throws a NullPointerException whose message is
   * fieldParameters.
   */
  public IdA1CommandAdminSearchBegin
  {
    Objects.requireNonNull(fieldParameters, "fieldParameters");
  }

  @CBSerializerMethod
  public static void serialize(
    final CBSerializationContextType $context,
    final IdA1CommandAdminSearchBegin $x)
    throws IOException
  {
    $context.begin("parameters");
    IdA1AdminSearchParameters.serialize($context, $x.fieldParameters);
    $context.end("parameters");
  }

  @CBDeserializerMethod
  public static IdA1CommandAdminSearchBegin deserialize(
    final CBSerializationContextType $context)
    throws IOException
  {
    $context.begin("parameters");
    final var parameters = IdA1AdminSearchParameters.deserialize($context);
    $context.end("parameters");
    return new IdA1CommandAdminSearchBegin(parameters);
  }
}
