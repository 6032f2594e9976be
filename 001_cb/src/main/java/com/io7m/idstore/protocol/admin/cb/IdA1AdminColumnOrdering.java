/*
 * Pairs an administrator column with an ascending flag to form one ordering key, and converts it
 * to and from the Cedarbridge form as two labelled fields, column first and then ascending.
 */
package com.io7m.idstore.protocol.admin.cb;

import com.io7m.cedarbridge.runtime.api.CBBooleanType;
import com.io7m.cedarbridge.runtime.api.CBDeserializerMethod;
import com.io7m.cedarbridge.runtime.api.CBSerializableType;
import com.io7m.cedarbridge.runtime.api.CBSerializationContextType;
import com.io7m.cedarbridge.runtime.api.CBSerializerMethod;

import java.io.IOException;
import java.util.Objects;

public record IdA1AdminColumnOrdering(
  IdA1AdminColumn fieldColumn,
  CBBooleanType fieldAscending)
  implements CBSerializableType
{
  /**
   * Both components are required; a null column or flag throws a NullPointerException naming it.
   */
  public IdA1AdminColumnOrdering
  {
    Objects.requireNonNull(fieldColumn, "fieldColumn");
    Objects.requireNonNull(fieldAscending, "fieldAscending");
  }

  @CBSerializerMethod
  public static void serialize(
    final CBSerializationContextType context,
    final IdA1AdminColumnOrdering value)
    throws IOException
  {
    context.begin("column");
    // The column uses IdA1AdminColumn's variant encoding, so its case index comes before the
    // boolean, and deserialize must read them in that same order.
    IdA1AdminColumn.serialize(context, value.fieldColumn);
    context.end("column");
    context.begin("ascending");
    CBBooleanType.serialize(context, value.fieldAscending);
    context.end("ascending");
  }

  @CBDeserializerMethod
  public static IdA1AdminColumnOrdering deserialize(
    final CBSerializationContextType context)
    throws IOException
  {
    context.begin("column");
    final var column =
      IdA1AdminColumn.deserialize(context);
    context.end("column");
    context.begin("ascending");
    final var ascending =
      CBBooleanType.deserialize(context);
    context.end("ascending");
    return new IdA1AdminColumnOrdering(column, ascending);
  }
}
