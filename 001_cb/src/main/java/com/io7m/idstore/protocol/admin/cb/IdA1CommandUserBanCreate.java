/*
 * Wraps a ban value for a ban creation command and converts it to and from a Cedarbridge
 * serialization context. Both sides delegate the nested work to IdA1Ban inside a "ban" begin/end
 * pair.
 */
package com.io7m.idstore.protocol.admin.cb;

import com.io7m.cedarbridge.runtime.api.CBDeserializerMethod;
import com.io7m.cedarbridge.runtime.api.CBSerializableType;
import com.io7m.cedarbridge.runtime.api.CBSerializationContextType;
import com.io7m.cedarbridge.runtime.api.CBSerializerMethod;

import java.io.IOException;
import java.util.Objects;

public record IdA1CommandUserBanCreate(IdA1Ban fieldBan) implements CBSerializableType, ProtocolIdAv1Type
{
  public IdA1CommandUserBanCreate
  {
    // A null ban is rejected here, so a null result from IdA1Ban.deserialize would also fail at
    // this point.
    Objects.requireNonNull(fieldBan, "fieldBan");
  }

  @CBSerializerMethod
  public static void serialize(
    final CBSerializationContextType $context,
    final IdA1CommandUserBanCreate value)
    throws IOException
  {
    $context.begin("ban");
    IdA1Ban.serialize($context, value.fieldBan);
    $context.end("ban");
  }

  @CBDeserializerMethod
  public static IdA1CommandUserBanCreate deserialize(
    final CBSerializationContextType $context)
    throws IOException
  {
    $context.begin("ban");
    final var ban = IdA1Ban.deserialize($context);
    $context.end("ban");
    return new IdA1CommandUserBanCreate(ban);
  }
}
