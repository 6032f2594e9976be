/*
 * Carries a new password as one labelled string and converts it to and from the stream context.
 * serialize and deserialize open and close the same "password" label around one string, so each
 * reads back exactly what the other wrote.
 */
package com.io7m.idstore.protocol.user.cb;

import com.io7m.cedarbridge.runtime.api.CBDeserializerMethod;
import com.io7m.cedarbridge.runtime.api.CBSerializableType;
import com.io7m.cedarbridge.runtime.api.CBSerializationContextType;
import com.io7m.cedarbridge.runtime.api.CBSerializerMethod;
import com.io7m.cedarbridge.runtime.api.CBString;

import java.io.IOException;
import java.util.Objects;

/**
 * Command that sets the user's new password. Its wire form is a single "password" field.
 */
public record IdU1CommandPasswordUpdate(
  CBString fieldPassword)
  implements CBSerializableType, ProtocolIdUv1Type
{
  /**
   * Null is rejected, so a decoded value always holds the password.
   */
  public IdU1CommandPasswordUpdate
  {
    Objects.requireNonNull(fieldPassword, "fieldPassword");
  }

  @CBSerializerMethod
  public static void serialize(
    final CBSerializationContextType context,
    final IdU1CommandPasswordUpdate value)
    throws IOException
  {
    {
      context.begin("password");
      CBString.serialize(context, value.fieldPassword);
      context.end("password");
    }
  }

  /**
   * Reads the string inside the label and passes it to the constructor, so a decoded value goes
   * through the same null check as one built in code.
   */
  @CBDeserializerMethod
  public static IdU1CommandPasswordUpdate deserialize(
    final CBSerializationContextType context)
    throws IOException
  {
    final CBString fieldPassword;
    {
      context.begin("password");
      fieldPassword = CBString.deserialize(context);
      context.end("password");
    }
    return new IdU1CommandPasswordUpdate(fieldPassword);
  }
}
