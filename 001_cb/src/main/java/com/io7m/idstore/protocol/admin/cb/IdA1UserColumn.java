/*
 * Names which user attribute results are sorted by, as a closed set of five empty variants: ID, ID
 * name, real name, creation time and update time. serialize writes a numeric variant index from 0
 * to 4 and then calls that variant's own serializer. deserialize reads the index and dispatches to
 * the matching variant's deserializer. The index-to-variant mapping is the whole wire meaning, so
 * the two methods must agree, and reordering or inserting a case changes what existing encoded
 * values decode as.
 */
package com.io7m.idstore.protocol.admin.cb;

import com.io7m.cedarbridge.runtime.api.CBDeserializerMethod;
import com.io7m.cedarbridge.runtime.api.CBSerializableType;
import com.io7m.cedarbridge.runtime.api.CBSerializationContextType;
import com.io7m.cedarbridge.runtime.api.CBSerializerMethod;

import java.io.IOException;

public sealed interface IdA1UserColumn
  extends CBSerializableType
{
  /**
   * The checks run in a fixed order and each returns after writing, so a known variant writes
   * exactly one index. A ByRealName value, for example, fails the first two tests, writes index 2
   * and then its empty body.
   */
  @CBSerializerMethod
  static void serialize(
    CBSerializationContextType context,
    IdA1UserColumn value)
    throws IOException
  {
    if (value instanceof ByID) {
      context.writeVariantIndex(0);
      ByID.serialize(context, (ByID) value);
      return;
    }

    if (value instanceof ByIDName) {
      context.writeVariantIndex(1);
      ByIDName.serialize(context, (ByIDName) value);
      return;
    }

    if (value instanceof ByRealName) {
      context.writeVariantIndex(2);
      ByRealName.serialize(context, (ByRealName) value);
      return;
    }

    if (value instanceof ByTimeCreated) {
      context.writeVariantIndex(3);
      ByTimeCreated.serialize(context, (ByTimeCreated) value);
      return;
    }

    if (value instanceof ByTimeUpdated) {
      context.writeVariantIndex(4);
      ByTimeUpdated.serialize(context, (ByTimeUpdated) value);
      return;
    }

    // Reached only for an implementation without a branch above, so a variant added to the
    // interface also needs an index here.
    throw context.errorUnrecognizedVariantCaseClass(
      IdA1UserColumn.class,
      value.getClass()
    );
  }

  @CBDeserializerMethod
  static IdA1UserColumn deserialize(
    CBSerializationContextType context)
    throws IOException
  {
    // Index 3, for instance, yields a new ByTimeCreated; any index outside 0 to 4 raises the
    // context's unrecognized-index error instead of falling back to a default.
    final var index = context.readVariantIndex();
    switch (index) {
      case 0:
        return ByID.deserialize(context);
      case 1:
        return ByIDName.deserialize(context);
      case 2:
        return ByRealName.deserialize(context);
      case 3:
        return ByTimeCreated.deserialize(context);
      case 4:
        return ByTimeUpdated.deserialize(context);
      default:
        throw context.errorUnrecognizedVariantIndex(IdA1UserColumn.class, index);
    }
  }

  /**
   * Carries no data, so only the variant index identifies it in the stream.
   */
  record ByID()
    implements CBSerializableType, IdA1UserColumn
  {
    /**
     * Writes nothing: the index written by the interface's serialize is the entire encoding of
     * this case.
     */
    @CBSerializerMethod
    public static void serialize(
      final CBSerializationContextType context,
      final IdA1UserColumn.ByID value)
      throws IOException
    {

    }

    /**
     * Reads nothing; since a record with no components equals any other instance of its class, a
     * fresh instance is interchangeable with the one that was written.
     */
    @CBDeserializerMethod
    public static IdA1UserColumn.ByID deserialize(
      final CBSerializationContextType context)
      throws IOException
    {
      return new IdA1UserColumn.ByID();
    }
  }

  /**
   * Index 1; like ByID, its body on the wire is empty.
   */
  record ByIDName()
    implements CBSerializableType, IdA1UserColumn
  {
    @CBSerializerMethod
    public static void serialize(
      final CBSerializationContextType context,
      final IdA1UserColumn.ByIDName value)
      throws IOException
    {

    }

    @CBDeserializerMethod
    public static IdA1UserColumn.ByIDName deserialize(
      final CBSerializationContextType context)
      throws IOException
    {
      return new IdA1UserColumn.ByIDName();
    }
  }

  /**
   * Index 2; empty body.
   */
  record ByRealName()
    implements CBSerializableType, IdA1UserColumn
  {
    @CBSerializerMethod
    public static void serialize(
      final CBSerializationContextType context,
      final IdA1UserColumn.ByRealName value)
      throws IOException
    {

    }

    @CBDeserializerMethod
    public static IdA1UserColumn.ByRealName deserialize(
      final CBSerializationContextType context)
      throws IOException
    {
      return new IdA1UserColumn.ByRealName();
    }
  }

  /**
   * Index 3; empty body.
   */
  record ByTimeCreated()
    implements CBSerializableType, IdA1UserColumn
  {
    @CBSerializerMethod
    public static void serialize(
      final CBSerializationContextType context,
      final IdA1UserColumn.ByTimeCreated value)
      throws IOException
    {

    }

    @CBDeserializerMethod
    public static IdA1UserColumn.ByTimeCreated deserialize(
      final CBSerializationContextType context)
      throws IOException
    {
      return new IdA1UserColumn.ByTimeCreated();
    }
  }

  /**
   * Index 4, the highest; both dispatch methods handle it last.
   */
  record ByTimeUpdated()
    implements CBSerializableType, IdA1UserColumn
  {
    @CBSerializerMethod
    public static void serialize(
      final CBSerializationContextType context,
      final IdA1UserColumn.ByTimeUpdated value)
      throws IOException
    {

    }

    @CBDeserializerMethod
    public static IdA1UserColumn.ByTimeUpdated deserialize(
      final CBSerializationContextType context)
      throws IOException
    {
      return new IdA1UserColumn.ByTimeUpdated();
    }
  }
}
