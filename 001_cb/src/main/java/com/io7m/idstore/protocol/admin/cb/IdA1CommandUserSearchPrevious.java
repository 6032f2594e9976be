/*
 * Defines a command with no payload. Serialization writes nothing for it and deserialization reads
 * nothing, so its identity comes only from the record type.
 */
package com.io7m.idstore.protocol.admin.cb;

import com.io7m.cedarbridge.runtime.api.CBDeserializerMethod;
import com.io7m.cedarbridge.runtime.api.CBSerializableType;
import com.io7m.cedarbridge.runtime.api.CBSerializationContextType;
import com.io7m.cedarbridge.runtime.api.CBSerializerMethod;

import java.io.IOException;

public record IdA1CommandUserSearchPrevious()
  implements CBSerializableType, ProtocolIdAv1Type
{

  @CBSerializerMethod
  public static void serialize(
    final CBSerializationContextType $context,
    final IdA1CommandUserSearchPrevious $x)
    throws IOException
  {
  }

  /**
   * No fields are read, so this never consults the context, despite the declared IOException.
   */
  @CBDeserializerMethod
  public static IdA1CommandUserSearchPrevious deserialize(
    final CBSerializationContextType $context)
    throws IOException
  {
    return new IdA1CommandUserSearchPrevious();
  }
}
