/*
 * Names which administrator column a listing is ordered by, as a closed set of five data-free
 * record cases encoded as a tagged variant. The interface-level serialize writes a case index
 * (ByID 0, ByIDName 1, ByRealName 2, ByTimeCreated 3, ByTimeUpdated 4) and then calls that case's
 * serializer. Those serializers write nothing, since the cases hold no data. deserialize reads the
 * index and builds the matching case. The two index mappings must stay identical, or a stored
 * column would decode as a different one.
 */
package com.io7m.idstore.protocol.admin.cb;

import com.io7m.cedarbridge.runtime.api.CBDeserializerMethod;
import com.io7m.cedarbridge.runtime.api.CBSerializableType;
import com.io7m.cedarbridge.runtime.api.CBSerializationContextType;
import com.io7m.cedarbridge.runtime.api.CBSerializerMethod;

import java.io.IOException;

public sealed interface IdA1AdminColumn extends CBSerializableType
  permits IdA1AdminColumn.ByID,
    IdA1AdminColumn.ByIDName,
    IdA1AdminColumn.ByRealName,
    IdA1AdminColumn.ByTimeCreated,
    IdA1AdminColumn.ByTimeUpdated
{
  @CBSerializerMethod
  static void serialize(
    final CBSerializationContextType context,
    final IdA1AdminColumn value)
    throws IOException
  {
    // Example: a ByRealName value fails the first two tests, reaches the third branch, writes
    // index 2, then calls ByRealName.serialize, which adds nothing after the index.
    if (value instanceof ByID x) {
      context.writeVariantIndex(0);
      IdA1AdminColumn.ByID.serialize(context, x);
    } else if (value instanceof ByIDName x) {
      context.writeVariantIndex(1);
      IdA1AdminColumn.ByIDName.serialize(context, x);
    } else if (value instanceof ByRealName x) {
      context.writeVariantIndex(2);
      IdA1AdminColumn.ByRealName.serialize(context, x);
    } else if (value instanceof ByTimeCreated x) {
      context.writeVariantIndex(3);
      IdA1AdminColumn.ByTimeCreated.serialize(context, x);
    } else if (value instanceof ByTimeUpdated x) {
      context.writeVariantIndex(4);
      IdA1AdminColumn.ByTimeUpdated.serialize(context, x);
    } else {
      // A case class matched by none of the branches above, such as a newly permitted case without
      // its own branch, is reported as an error from the context.
      throw context.errorUnrecognizedVariantCaseClass(
        IdA1AdminColumn.class,
        value.getClass()
      );
    }
  }

  @CBDeserializerMethod
  static IdA1AdminColumn deserialize(
    final CBSerializationContextType context)
    throws IOException
  {
    final var index = context.readVariantIndex();
    // An index outside 0 to 4, such as 5, becomes an error from the context rather than falling
    // back to some default column.
    return switch (index) {
      case 0 -> IdA1AdminColumn.ByID.deserialize(context);
      case 1 -> IdA1AdminColumn.ByIDName.deserialize(context);
      case 2 -> IdA1AdminColumn.ByRealName.deserialize(context);
      case 3 -> IdA1AdminColumn.ByTimeCreated.deserialize(context);
      case 4 -> IdA1AdminColumn.ByTimeUpdated.deserialize(context);
      default -> throw context.errorUnrecognizedVariantIndex(
        IdA1AdminColumn.class,
        index
      );
    };
  }

  /**
   * Each case has no components, so any two instances of the same case are equal, and its
   * serializer adds nothing after the index already written by the interface.
   */
  record ByID()
    implements CBSerializableType, IdA1AdminColumn
  {
    public ByID()
    {

    }

    @CBSerializerMethod
    public static void serialize(
      CBSerializationContextType context,
      IdA1AdminColumn.ByID value)
      throws IOException
    {

    }

    /**
     * Reads nothing, because IdA1AdminColumn.deserialize has already settled the case by consuming
     * the variant index.
     */
    @CBDeserializerMethod
    public static IdA1AdminColumn.ByID deserialize(
      CBSerializationContextType context)
      throws IOException
    {
      return new IdA1AdminColumn.ByID();
    }
  }

  record ByIDName()
    implements CBSerializableType, IdA1AdminColumn
  {
    public ByIDName()
    {

    }

    @CBSerializerMethod
    public static void serialize(
      CBSerializationContextType context,
      IdA1AdminColumn.ByIDName value)
      throws IOException
    {

    }

    @CBDeserializerMethod
    public static IdA1AdminColumn.ByIDName deserialize(
      CBSerializationContextType context)
      throws IOException
    {
      return new IdA1AdminColumn.ByIDName();
    }
  }

  record ByRealName()
    implements CBSerializableType, IdA1AdminColumn
  {
    public ByRealName()
    {

    }

    @CBSerializerMethod
    public static void serialize(
      CBSerializationContextType context,
      IdA1AdminColumn.ByRealName value)
      throws IOException
    {

    }

    @CBDeserializerMethod
    public static IdA1AdminColumn.ByRealName deserialize(
      CBSerializationContextType context)
      throws IOException
    {
      return new IdA1AdminColumn.ByRealName();
    }
  }

  record ByTimeCreated()
    implements CBSerializableType, IdA1AdminColumn
  {
    public ByTimeCreated()
    {

    }

    @CBSerializerMethod
    public static void serialize(
      CBSerializationContextType context,
      IdA1AdminColumn.ByTimeCreated value)
      throws IOException
    {

    }

    @CBDeserializerMethod
    public static IdA1AdminColumn.ByTimeCreated deserialize(
      CBSerializationContextType context)
      throws IOException
    {
      return new IdA1AdminColumn.ByTimeCreated();
    }
  }

  record ByTimeUpdated()
    implements CBSerializableType, IdA1AdminColumn
  {
    public ByTimeUpdated()
    {

    }

    @CBSerializerMethod
    public static void serialize(
      CBSerializationContextType context,
      IdA1AdminColumn.ByTimeUpdated value)
      throws IOException
    {

    }

    @CBDeserializerMethod
    public static IdA1AdminColumn.ByTimeUpdated deserialize(
      CBSerializationContextType context)
      throws IOException
    {
      return new IdA1AdminColumn.ByTimeUpdated();
    }
  }
}
