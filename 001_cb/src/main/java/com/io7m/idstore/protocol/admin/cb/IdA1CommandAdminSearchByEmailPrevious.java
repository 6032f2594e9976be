/*
 * Represents a field-less admin command, with Cedarbridge serialize and deserialize methods that
 * write and read no data.
 */
package com.io7m.idstore.protocol.admin.cb;

import com.io7m.cedarbridge.runtime.api.CBDeserializerMethod;
import com.io7m.cedarbridge.runtime.api.CBSerializableType;
import com.io7m.cedarbridge.runtime.api.CBSerializationContextType;
import com.io7m.cedarbridge.runtime.api.CBSerializerMethod;

import java.io.IOException;

@SuppressWarnings("unused")
public record IdA1CommandAdminSearchByEmailPrevious()
  implements CBSerializableType, ProtocolIdAv1Type
{
  /**
   * The record has no components, so nothing is written and $x goes unread.
   */
  @CBSerializerMethod
  public static void serialize(
    final CBSerializationContextType $context,
    final IdA1CommandAdminSearchByEmailPrevious $x)
    throws IOException
  {
  }

  /**
   * Reads nothing and returns a new instance, which equals any other instance of this record.
   */
  @CBDeserializerMethod
  public static IdA1CommandAdminSearchByEmailPrevious deserialize(
    final CBSerializationContextType $context)
    throws IOException
  {
    return new IdA1CommandAdminSearchByEmailPrevious();
  }
}
