/*
 * Wraps a single email string as an admin protocol command, and pairs a static serializer with a
 * static deserializer that write and read that one field under the name "email". The constructor's
 * null check also covers the record that deserialize builds.
 */
package com.io7m.idstore.protocol.admin.cb;

import com.io7m.cedarbridge.runtime.api.CBDeserializerMethod;
import com.io7m.cedarbridge.runtime.api.CBSerializableType;
import com.io7m.cedarbridge.runtime.api.CBSerializationContextType;
import com.io7m.cedarbridge.runtime.api.CBSerializerMethod;
import com.io7m.cedarbridge.runtime.api.CBString;

import java.io.IOException;
import java.util.Objects;

public record IdA1CommandUserGetByEmail(
  CBString fieldEmail)
  implements CBSerializableType, ProtocolIdAv1Type
{
  /**
   * Rejects a null email with a NullPointerException naming fieldEmail, so every instance holds an
   * email value.
   */
  public IdA1CommandUserGetByEmail
  {
    Objects.requireNonNull(
      fieldEmail,
      "fieldEmail");
  }

  @CBSerializerMethod
  public static void serialize(
    final CBSerializationContextType $context,
    final IdA1CommandUserGetByEmail $x)
    throws IOException
  {
    // begin and end bracket the value under one name, and deserialize must use the identical name
    // in the same position.
    $context.begin("email");
    CBString.serialize($context, $x.fieldEmail);
    $context.end("email");
  }

  @CBDeserializerMethod
  public static IdA1CommandUserGetByEmail deserialize(
    final CBSerializationContextType $context)
    throws IOException
  {
    $context.begin("email");
    final var email = CBString.deserialize($context);
    $context.end("email");
    return new IdA1CommandUserGetByEmail(email);
  }
}
