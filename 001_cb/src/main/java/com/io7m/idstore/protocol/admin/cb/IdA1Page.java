/*
 * Holds one page of results of a serializable element type T, together with the page's index, the
 * total page count and the offset of its first item. Because T is generic, both static methods
 * take an extra coder argument for T and wrap it in a list coder for the items field. On both
 * sides the fields go in the order items, pageIndex, pageCount, pageFirstOffset.
 */
package com.io7m.idstore.protocol.admin.cb;

import com.io7m.cedarbridge.runtime.api.CBDeserializeType;
import com.io7m.cedarbridge.runtime.api.CBDeserializerMethod;
import com.io7m.cedarbridge.runtime.api.CBIntegerUnsigned32;
import com.io7m.cedarbridge.runtime.api.CBIntegerUnsigned64;
import com.io7m.cedarbridge.runtime.api.CBList;
import com.io7m.cedarbridge.runtime.api.CBSerializableType;
import com.io7m.cedarbridge.runtime.api.CBSerializationContextType;
import com.io7m.cedarbridge.runtime.api.CBSerializeType;
import com.io7m.cedarbridge.runtime.api.CBSerializerMethod;

import java.io.IOException;
import java.util.Objects;

/**
 * Index and count are unsigned 32-bit values and the offset is unsigned 64-bit. The constructor
 * checks only for null, so keeping items, pageIndex and pageCount consistent is left to the
 * caller.
 */
public record IdA1Page<T extends CBSerializableType>(
  CBList<T> fieldItems,
  CBIntegerUnsigned32 fieldPageIndex,
  CBIntegerUnsigned32 fieldPageCount,
  CBIntegerUnsigned64 fieldPageFirstOffset)
  implements CBSerializableType
{
  public IdA1Page
  {
    Objects.requireNonNull(
      fieldItems,
      "fieldItems");
    Objects.requireNonNull(
      fieldPageIndex,
      "fieldPageIndex");
    Objects.requireNonNull(
      fieldPageCount,
      "fieldPageCount");
    Objects.requireNonNull(
      fieldPageFirstOffset,
      "fieldPageFirstOffset");
  }

  @CBSerializerMethod
  public static <T extends CBSerializableType> void serialize(
    final CBSerializationContextType $context,
    final IdA1Page<T> $x,
    final CBSerializeType<T> $serializeT)
    throws IOException
  {
    // CBList.serialize takes the element serializer as its third argument, and the lambda binds
    // $serializeT so the list coder fits the two-argument CBSerializeType shape.
    final CBSerializeType<CBList<T>> itemsSerializer =
      (k, z) -> CBList.serialize(k, z, $serializeT);
    $context.begin("items");
    itemsSerializer.execute($context, $x.fieldItems);
    $context.end("items");
    $context.begin("pageIndex");
    CBIntegerUnsigned32.serialize($context, $x.fieldPageIndex);
    $context.end("pageIndex");
    $context.begin("pageCount");
    CBIntegerUnsigned32.serialize($context, $x.fieldPageCount);
    $context.end("pageCount");
    $context.begin("pageFirstOffset");
    CBIntegerUnsigned64.serialize($context, $x.fieldPageFirstOffset);
    $context.end("pageFirstOffset");
  }

  @CBDeserializerMethod
  public static <T extends CBSerializableType> IdA1Page<T> deserialize(
    final CBSerializationContextType $context,
    final CBDeserializeType<T> $deserializeT)
    throws IOException
  {
    // The supplied $deserializeT must decode the same element form that the matching serializer
    // wrote, because nothing written here records which T was used.
    final CBDeserializeType<CBList<T>> itemsDeserializer =
      k -> CBList.deserialize(k, $deserializeT);
    $context.begin("items");
    final var items = itemsDeserializer.execute($context);
    $context.end("items");
    $context.begin("pageIndex");
    final var pageIndex = CBIntegerUnsigned32.deserialize($context);
    $context.end("pageIndex");
    $context.begin("pageCount");
    final var pageCount = CBIntegerUnsigned32.deserialize($context);
    $context.end("pageCount");
    $context.begin("pageFirstOffset");
    final var pageFirstOffset = CBIntegerUnsigned64.deserialize($context);
    $context.end("pageFirstOffset");
    // The diamond takes T from items, so the page's element type is whatever $deserializeT
    // returns.
    return new IdA1Page<>(items, pageIndex, pageCount, pageFirstOffset);
  }
}
