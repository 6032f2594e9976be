/*
 * Holds an admin command with a single email string, and converts it to and from a Cedarbridge
 * serialization context. serialize and deserialize both bracket the string with begin/end calls
 * labelled email. The decoded record is built through the constructor, so it is subject to the
 * same non-null check.
 */
package com.io7m.idstore.protocol.admin.cb;

import com.io7m.cedarbridge.runtime.api.CBDeserializerMethod;
import com.io7m.cedarbridge.runtime.api.CBSerializableType;
import com.io7m.cedarbridge.runtime.api.CBSerializationContextType;
import com.io7m.cedarbridge.runtime.api.CBSerializerMethod;
import com.io7m.cedarbridge.runtime.api.CBString;

import java.io.IOException;
import java.util.Objects;

@SuppressWarnings("unused")
public record IdA1CommandAdminGetByEmail(
  CBString fieldEmail)
  implements CBSerializableType, ProtocolIdAv1Type
{
  /**
   * A null email is refused with a NullPointerException naming fieldEmail.
   */
  public IdA1CommandAdminGetByEmail
  {
    Objects.requireNonNull(fieldEmail, "fieldEmail");
  }

  @CBSerializerMethod
  public static void serialize(
    final CBSerializationContextType $context,
    final IdA1CommandAdminGetByEmail $x)
    throws IOException
  {
    $context.begin("email");
    CBString.serialize($context, $x.fieldEmail);
    $context.end("email");
  }

  @CBDeserializerMethod
  public static IdA1CommandAdminGetByEmail deserialize(
    final CBSerializationContextType $context)
    throws IOException
  {
    $context.begin("email");
    final var email = CBString.deserialize($context);
    $context.end("email");
    return new IdA1CommandAdminGetByEmail(email);
  }
}
