/*
 * Carries a single admin UUID as an admin-protocol command and moves it to and from a cedarbridge
 * serialization context as one field named adminId.
 */
package com.io7m.idstore.protocol.admin.cb;

import com.io7m.cedarbridge.runtime.api.CBDeserializerMethod;
import com.io7m.cedarbridge.runtime.api.CBSerializableType;
import com.io7m.cedarbridge.runtime.api.CBSerializationContextType;
import com.io7m.cedarbridge.runtime.api.CBSerializerMethod;
import com.io7m.cedarbridge.runtime.api.CBUUID;

import java.io.IOException;
import java.util.Objects;

public record IdA1CommandAdminBanDelete(CBUUID fieldAdminId)
  implements CBSerializableType, ProtocolIdAv1Type
{
  public IdA1CommandAdminBanDelete

  {
    // A null id is rejected with a NullPointerException naming the field, both on direct
    // construction and for decoded commands.
    Objects.requireNonNull(fieldAdminId, "fieldAdminId");
  }

  @CBSerializerMethod
  public static void serialize(
    final CBSerializationContextType $context,
    final IdA1CommandAdminBanDelete $x)
    throws IOException
  {
    $context.begin("adminId");
    CBUUID.serialize($context, $x.fieldAdminId);
    $context.end("adminId");
  }

  @CBDeserializerMethod
  public static IdA1CommandAdminBanDelete deserialize(
    final CBSerializationContextType $context)
    throws IOException
  {
    // The read path mirrors serialize: one begin/end pair around the single UUID.
    $context.begin("adminId");
    final var adminId = CBUUID.deserialize($context);
    $context.end("adminId");

    return new IdA1CommandAdminBanDelete(adminId);
  }
}
