package com.io7m.idstore.protocol.user.cb;

import com.io7m.cedarbridge.runtime.api.CBDeserializerMethod;
import com.io7m.cedarbridge.runtime.api.CBSerializableType;
import com.io7m.cedarbridge.runtime.api.CBSerializationContextType;
import com.io7m.cedarbridge.runtime.api.CBSerializerMethod;
import com.io7m.cedarbridge.runtime.api.CBString;

import java.io.IOException;
import java.util.Objects;

/**
 * Command that starts removing an email address from the user. Its wire form is a single "email" field.
 */
public record IdU1CommandEmailRemoveBegin(
  CBString fieldEmail)
  implements CBSerializableType, ProtocolIdUv1Type
{
  /**
   * Null is rejected, so a decoded value always holds the email address.
   */
  public IdU1CommandEmailRemoveBegin
  {
    Objects.requireNonNull(fieldEmail, "fieldEmail");
  }

  @CBSerializerMethod
  public static void serialize(
    final CBSerializationContextType context,
    final IdU1CommandEmailRemoveBegin value)
    throws IOException
  {
    {
      context.begin("email");
      CBString.serialize(context, value.fieldEmail);
      context.end("email");
    }
  }

  @CBDeserializerMethod
  public static IdU1CommandEmailRemoveBegin deserialize(
    final CBSerializationContextType context)
    throws IOException
  {
    final CBString fieldEmail;
    {
      context.begin("email");
      fieldEmail = CBString.deserialize(context);
      context.end("email");
    }
    return new IdU1CommandEmailRemoveBegin(fieldEmail);
  }
}
