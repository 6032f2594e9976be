/*
 * Represents a command with no payload. serialize writes nothing and deserialize reads nothing and
 * returns a new empty record, so the record's type alone carries the meaning.
 */
package com.io7m.idstore.protocol.admin.cb;

import com.io7m.cedarbridge.runtime.api.CBDeserializerMethod;
import com.io7m.cedarbridge.runtime.api.CBSerializableType;
import com.io7m.cedarbridge.runtime.api.CBSerializationContextType;
import com.io7m.cedarbridge.runtime.api.CBSerializerMethod;

import java.io.IOException;

public record IdA1CommandUserSearchByEmailNext()
  implements CBSerializableType, ProtocolIdAv1Type
{

  @CBSerializerMethod
  public static void serialize(
    final CBSerializationContextType $context,
    final IdA1CommandUserSearchByEmailNext $x)
    throws IOException
  {
  }

  @CBDeserializerMethod
  public static IdA1CommandUserSearchByEmailNext deserialize(
    final CBSerializationContextType $context)
    throws IOException
  {
    // There are no fields to read, and each call yields a distinct instance that is equal to every
    // other, since records without components compare equal.
    return new IdA1CommandUserSearchByEmailNext();
  }
}
