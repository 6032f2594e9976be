/*
 * Wraps one user UUID as an admin protocol command and moves it to and from a serialization
 * context as a single field named "userId". serialize and deserialize mirror each other step for
 * step.
 */
package com.io7m.idstore.protocol.admin.cb;

import com.io7m.cedarbridge.runtime.api.CBDeserializerMethod;
import com.io7m.cedarbridge.runtime.api.CBSerializableType;
import com.io7m.cedarbridge.runtime.api.CBSerializationContextType;
import com.io7m.cedarbridge.runtime.api.CBSerializerMethod;
import com.io7m.cedarbridge.runtime.api.CBUUID;

import java.io.IOException;
import java.util.Objects;

public record IdA1CommandUserLoginHistory(
  CBUUID fieldUserId)
  implements CBSerializableType, ProtocolIdAv1Type
{
  public IdA1CommandUserLoginHistory
  {
    // The null check applies to records read back by deserialize as well as to records built
    // directly.
    Objects.requireNonNull(
      fieldUserId,
      "fieldUserId");
  }

  @CBSerializerMethod
  public static void serialize(
    final CBSerializationContextType $context,
    final IdA1CommandUserLoginHistory $x)
    throws IOException
  {
    $context.begin("userId");
    CBUUID.serialize($context, $x.fieldUserId);
    $context.end("userId");
  }

  @CBDeserializerMethod
  public static IdA1CommandUserLoginHistory deserialize(
    final CBSerializationContextType $context)
    throws IOException
  {
    // Reads under the same "userId" name the serializer writes, so renaming it on only one side
    // would break the pairing of the two methods.
    $context.begin("userId");
    final var userId = CBUUID.deserialize($context);
    $context.end("userId");
    return new IdA1CommandUserLoginHistory(userId);
  }
}
