/*
 * Holds an admin command whose only field is an admin UUID, with static methods that write it to
 * and read it from a Cedarbridge serialization context. Both methods bracket the UUID in begin/end
 * calls labelled adminId, and deserialize returns the value through the constructor.
 */
package com.io7m.idstore.protocol.admin.cb;

import com.io7m.cedarbridge.runtime.api.CBDeserializerMethod;
import com.io7m.cedarbridge.runtime.api.CBSerializableType;
import com.io7m.cedarbridge.runtime.api.CBSerializationContextType;
import com.io7m.cedarbridge.runtime.api.CBSerializerMethod;
import com.io7m.cedarbridge.runtime.api.CBUUID;

import java.io.IOException;
import java.util.Objects;

@SuppressWarnings("unused")
public record IdA1CommandAdminGet(
  CBUUID fieldAdminId)
  implements CBSerializableType, ProtocolIdAv1Type
{
  /**
   * A null admin id fails here with a NullPointerException whose message is fieldAdminId.
   */
  public IdA1CommandAdminGet
  {
    Objects.requireNonNull(fieldAdminId, "fieldAdminId");
  }

  @CBSerializerMethod
  public static void serialize(
    final CBSerializationContextType $context,
    final IdA1CommandAdminGet $x)
    throws IOException
  {
    $context.begin("adminId");
    CBUUID.serialize($context, $x.fieldAdminId);
    $context.end("adminId");
  }

  @CBDeserializerMethod
  public static IdA1CommandAdminGet deserialize(
    final CBSerializationContextType $context)
    throws IOException
  {
    $context.begin("adminId");
    final var adminId = CBUUID.deserialize($context);
    $context.end("adminId");
    return new IdA1CommandAdminGet(adminId);
  }
}
