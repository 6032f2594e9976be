package com.io7m.idstore.protocol.admin.cb;

import com.io7m.cedarbridge.runtime.api.CBDeserializeType;
import com.io7m.cedarbridge.runtime.api.CBDeserializerMethod;
import com.io7m.cedarbridge.runtime.api.CBSerializableType;
import com.io7m.cedarbridge.runtime.api.CBSerializationContextType;
import com.io7m.cedarbridge.runtime.api.CBSerializeType;
import com.io7m.cedarbridge.runtime.api.CBSerializerMethod;
import com.io7m.cedarbridge.runtime.api.CBUUID;

import java.io.IOException;
import java.util.Objects;

/**
 * The response to moving to the previous page of a search for users by email.
 */

public record IdA1ResponseUserSearchByEmailPrevious(
  CBUUID fieldRequestId, IdA1Page<IdA1UserSummary> fieldPage)
  implements CBSerializableType, ProtocolIdAv1Type
{
  public IdA1ResponseUserSearchByEmailPrevious
  {
    // Rejects null fields, so a response built by deserialize always carries a request id and a
    // page.
    Objects.requireNonNull(fieldRequestId, "fieldRequestId");
    Objects.requireNonNull(fieldPage, "fieldPage");
  }

  /**
   * Serialize an instance of type {@link IdA1ResponseUserSearchByEmailPrevious} with no checks on
   * the inputs.
   *
   * @param context The serialization context
   * @param value   The value
   *
   * @throws IOException On I/O errors
   */

  @CBSerializerMethod
  public static void serialize(
    final CBSerializationContextType context,
    final IdA1ResponseUserSearchByEmailPrevious value)
    throws IOException
  {
    // Pairs the generic page serializer with the per-item summary serializer; deserialize uses the
    // matching IdA1UserSummary::deserialize, and the two element formats must agree.
    final CBSerializeType<IdA1Page<IdA1UserSummary>> pageSerializer =
      (pageContext, page) -> IdA1Page.serialize(pageContext, page, (itemContext, item) -> IdA1UserSummary.serialize(itemContext, item));

    // Request id is written before the page, and the reader depends on this order; reordering
    // fields here without doing the same in deserialize corrupts decoding.
    context.begin("requestId");
    CBUUID.serialize(context, value.fieldRequestId);
    context.end("requestId");

    context.begin("page");
    pageSerializer.execute(context, value.fieldPage);
    context.end("page");
  }

  /**
   * Deserialize an instance of type {@link IdA1ResponseUserSearchByEmailPrevious} with no checks on
   * the inputs.
   *
   * @param context The serialization context
   *
   * @return A deserialized instance
   *
   * @throws IOException On I/O errors
   */

  @CBDeserializerMethod
  public static IdA1ResponseUserSearchByEmailPrevious deserialize(
    final CBSerializationContextType context)
    throws IOException
  {
    final CBDeserializeType<IdA1Page<IdA1UserSummary>> pageDeserializer =
      input -> IdA1Page.deserialize(input, IdA1UserSummary::deserialize);

    context.begin("requestId");
    final CBUUID requestId = CBUUID.deserialize(context);
    context.end("requestId");

    // The page is read after the request id, mirroring serialize.
    context.begin("page");
    final IdA1Page<IdA1UserSummary> page = pageDeserializer.execute(context);
    context.end("page");

    return new IdA1ResponseUserSearchByEmailPrevious(requestId, page);
  }

}
