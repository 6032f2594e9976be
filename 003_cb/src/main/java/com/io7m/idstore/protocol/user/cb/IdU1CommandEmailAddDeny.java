package com.io7m.idstore.protocol.user.cb;

import com.io7m.cedarbridge.runtime.api.CBDeserializerMethod;
import com.io7m.cedarbridge.runtime.api.CBSerializableType;
import com.io7m.cedarbridge.runtime.api.CBSerializationContextType;
import com.io7m.cedarbridge.runtime.api.CBSerializerMethod;
import com.io7m.cedarbridge.runtime.api.CBString;

import java.io.IOException;
import java.util.Objects;

/**
 * Command that denies adding an email address, by its verification token. Its wire form is a single "token" field.
 */
public record IdU1CommandEmailAddDeny(
  CBString fieldToken)
  implements CBSerializableType, ProtocolIdUv1Type
{
  /**
   * Null is rejected, so a decoded value always holds the token.
   */
  public IdU1CommandEmailAddDeny
  {
    Objects.requireNonNull(fieldToken, "fieldToken");
  }

  @CBSerializerMethod
  public static void serialize(
    final CBSerializationContextType context,
    final IdU1CommandEmailAddDeny value)
    throws IOException
  {
    {
      context.begin("token");
      CBString.serialize(context, value.fieldToken);
      context.end("token");
    }
  }

  @CBDeserializerMethod
  public static IdU1CommandEmailAddDeny deserialize(
    final CBSerializationContextType context)
    throws IOException
  {
    final CBString fieldToken;
    {
      context.begin("token");
      fieldToken = CBString.deserialize(context);
      context.end("token");
    }
    return new IdU1CommandEmailAddDeny(fieldToken);
  }
}
