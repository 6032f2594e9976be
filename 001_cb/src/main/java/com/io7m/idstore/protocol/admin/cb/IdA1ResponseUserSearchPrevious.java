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
 * Response holding the request id and one page of user summaries for the previous page of a
 * search.
 */
public record IdA1ResponseUserSearchPrevious(
  CBUUID fieldRequestId,
  IdA1Page<IdA1UserSummary> fieldPage)
  implements CBSerializableType, ProtocolIdAv1Type
{
  public IdA1ResponseUserSearchPrevious
  {
    // Null fields are rejected, so a deserialized response always has both.
    Objects.requireNonNull(fieldRequestId, "fieldRequestId");
    Objects.requireNonNull(fieldPage, "fieldPage");
  }

  /**
   * Serialize an instance of type {@link IdA1ResponseUserSearchPrevious} with no checks on the
   * inputs.
   *
   * @param context The serialization context
   * @param value   The value
   *
   * @throws IOException On I/O errors
   */

  @CBSerializerMethod
  public static void serialize(
    final CBSerializationContextType context,
    final IdA1ResponseUserSearchPrevious value)
    throws IOException
  {
    // Wraps IdA1Page.serialize with the IdA1UserSummary item serializer; pageDeserializer uses the
    // matching reader, and the two must stay paired.
    final CBSerializeType<IdA1Page<IdA1UserSummary>> pageSerializer =
      (pageContext, page) -> IdA1Page.serialize(pageContext, page, (itemContext, item) -> IdA1UserSummary.serialize(itemContext, item));

    // Request id is written first and page second; deserialize follows the same order and names,
    // so reordering one side alone breaks decoding.
    context.begin("requestId");
    CBUUID.serialize(context, value.fieldRequestId);
    context.end("requestId");

    context.begin("page");
    pageSerializer.execute(context, value.fieldPage);
    context.end("page");
  }

  /**
   * Deserialize an instance of type {@link IdA1ResponseUserSearchPrevious} with no checks on the
   * inputs.
   *
   * @param context The serialization context
   *
   * @return A deserialized instance
   *
   * @throws IOException On I/O errors
   */

  @CBDeserializerMethod
  public static IdA1ResponseUserSearchPrevious deserialize(
    final CBSerializationContextType context)
    throws IOException
  {
    final CBDeserializeType<IdA1Page<IdA1UserSummary>> pageDeserializer =
      input -> IdA1Page.deserialize(input, IdA1UserSummary::deserialize);

    context.begin("requestId");
    final CBUUID requestId = CBUUID.deserialize(context);
    context.end("requestId");

    context.begin("page");
    final IdA1Page<IdA1UserSummary> page = pageDeserializer.execute(context);
    context.end("page");

    return new IdA1ResponseUserSearchPrevious(requestId, page);
  }

}
