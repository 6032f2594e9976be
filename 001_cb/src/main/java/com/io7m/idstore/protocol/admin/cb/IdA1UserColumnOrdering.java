/*
 * Pairs a sort column with a boolean flag and serializes them as column then ascending, with
 * deserialize reading them back in that order.
 */
package com.io7m.idstore.protocol.admin.cb;

import com.io7m.cedarbridge.runtime.api.CBBooleanType;
import com.io7m.cedarbridge.runtime.api.CBDeserializerMethod;
import com.io7m.cedarbridge.runtime.api.CBSerializableType;
import com.io7m.cedarbridge.runtime.api.CBSerializationContextType;
import com.io7m.cedarbridge.runtime.api.CBSerializerMethod;

import java.io.IOException;
import java.util.Objects;

public record IdA1UserColumnOrdering(
  IdA1UserColumn fieldColumn,

  CBBooleanType fieldAscending)
  implements CBSerializableType
{
  /**
   * Both parts are required, so every ordering carries an explicit flag; there is no default
   * direction.
   */
  public IdA1UserColumnOrdering
  {
    Objects.requireNonNull(fieldColumn, "fieldColumn");
    Objects.requireNonNull(fieldAscending, "fieldAscending");
  }

  @CBSerializerMethod
  public static void serialize(
    final CBSerializationContextType context,
    final IdA1UserColumnOrdering value)
    throws IOException
  {
    // The column goes out as a variant index followed by an empty body, as IdA1UserColumn defines.
    context.begin("column");
    IdA1UserColumn.serialize(context, value.fieldColumn);
    context.end("column");

    context.begin("ascending");
    CBBooleanType.serialize(context, value.fieldAscending);
    context.end("ascending");
  }

  @CBDeserializerMethod
  public static IdA1UserColumnOrdering deserialize(
    final CBSerializationContextType context)
    throws IOException
  {
    // The column is read first to match the write order; an unknown index raises an error here,
    // before the flag is read.
    context.begin("column");
    final var column =
      IdA1UserColumn.deserialize(context);
    context.end("column");

    context.begin("ascending");
    final var ascending =
      CBBooleanType.deserialize(context);
    context.end("ascending");

    return new IdA1UserColumnOrdering(column, ascending);
  }
}
