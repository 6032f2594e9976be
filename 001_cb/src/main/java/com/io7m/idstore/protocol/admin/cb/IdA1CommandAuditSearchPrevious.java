/*
 * Represents a command that has no fields: serialize writes nothing, and deserialize reads nothing
 * and builds a fresh empty record.
 */
package com.io7m.idstore.protocol.admin.cb;

import com.io7m.cedarbridge.runtime.api.CBDeserializerMethod;
import com.io7m.cedarbridge.runtime.api.CBSerializableType;
import com.io7m.cedarbridge.runtime.api.CBSerializationContextType;
import com.io7m.cedarbridge.runtime.api.CBSerializerMethod;

import java.io.IOException;

public record IdA1CommandAuditSearchPrevious() implements CBSerializableType, ProtocolIdAv1Type
{
  /**
   * Left empty on purpose, because there are no record components to bracket with begin and end.
   */
  @CBSerializerMethod
  public static void serialize(
    final CBSerializationContextType $context,
    final IdA1CommandAuditSearchPrevious value)
    throws IOException
  {

  }

  @CBDeserializerMethod
  public static IdA1CommandAuditSearchPrevious deserialize(
    final CBSerializationContextType $context)
    throws IOException
  {
    return new IdA1CommandAuditSearchPrevious();
  }
}
