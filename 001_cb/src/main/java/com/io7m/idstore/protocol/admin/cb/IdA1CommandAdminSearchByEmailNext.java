/*
 * Represents an admin command with no fields, together with Cedarbridge serialize and deserialize
 * methods that carry no data.
 */
package com.io7m.idstore.protocol.admin.cb;

import com.io7m.cedarbridge.runtime.api.CBDeserializerMethod;
import com.io7m.cedarbridge.runtime.api.CBSerializableType;
import com.io7m.cedarbridge.runtime.api.CBSerializationContextType;
import com.io7m.cedarbridge.runtime.api.CBSerializerMethod;

import java.io.IOException;

@SuppressWarnings("unused")
public record IdA1CommandAdminSearchByEmailNext()
  implements CBSerializableType, ProtocolIdAv1Type
{
  /**
   * Writes nothing: the record has no components, so $x is not read.
   */
  @CBSerializerMethod
  public static void serialize(
    final CBSerializationContextType $context,
    final IdA1CommandAdminSearchByEmailNext $x)
    throws IOException
  {
  }

  /**
   * Consumes nothing from the context; every instance is equal to every other because a record
   * with no components compares equal to any other of its type.
   */
  @CBDeserializerMethod
  public static IdA1CommandAdminSearchByEmailNext deserialize(
    final CBSerializationContextType $context)
    throws IOException
  {
    return new IdA1CommandAdminSearchByEmailNext();
  }
}
