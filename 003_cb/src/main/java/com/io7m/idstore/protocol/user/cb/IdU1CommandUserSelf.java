package com.io7m.idstore.protocol.user.cb;

import com.io7m.cedarbridge.runtime.api.CBDeserializerMethod;
import com.io7m.cedarbridge.runtime.api.CBSerializableType;
import com.io7m.cedarbridge.runtime.api.CBSerializationContextType;
import com.io7m.cedarbridge.runtime.api.CBSerializerMethod;

import java.io.IOException;

/**
 * Command asking for the user's own record. It has no fields, so the variant index alone is its
 * wire form.
 */
public record IdU1CommandUserSelf()
  implements CBSerializableType, ProtocolIdUv1Type
{
  @CBSerializerMethod
  public static void serialize(
    final CBSerializationContextType context,
    final IdU1CommandUserSelf value)
    throws IOException
  {

  }

  @CBDeserializerMethod
  public static IdU1CommandUserSelf deserialize(
    final CBSerializationContextType context)
    throws IOException
  {
    return new IdU1CommandUserSelf();
  }
}
