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
 * Response holding the request id and one page of user summaries, the same shape as the next,
 * previous and by-email search responses.
 */
public record IdA1ResponseUserSearchBegin(
  CBUUID fieldRequestId,
  IdA1Page<IdA1UserSummary> fieldPage) implements CBSerializableType, ProtocolIdAv1Type
{
  public IdA1ResponseUserSearchBegin
  {
    // Null fields are rejected, so every instance, including one built by deserialize, has both.
    Objects.requireNonNull(fieldRequestId, "fieldRequestId");
    Objects.requireNonNull(fieldPage, "fieldPage");
  }

  /**
   * Serialize an instance of type {@link IdA1ResponseUserSearchBegin} with no checks on the inputs.
   *
   * @param context The serialization context
   * @param value   The value
   *
   * @throws IOException On I/O errors
   */

  @CBSerializerMethod
  public static void serialize(
    final CBSerializationContextType context,
    final IdA1ResponseUserSearchBegin value)
    throws IOException
  {
    // Combines the generic page serializer with the per-item IdA1UserSummary serializer;
    // pageDeserializer mirrors it with IdA1UserSummary::deserialize.
    final CBSerializeType<IdA1Page<IdA1UserSummary>> pageSerializer =
      (pageContext, page) -> IdA1Page.serialize(pageContext, page, (itemContext, item) -> IdA1UserSummary.serialize(itemContext, item));

    // Fields go out as request id, then page, and deserialize reads them in that order; the begin
    // and end names must match on both sides.
    context.begin("requestId");
    CBUUID.serialize(context, value.fieldRequestId);
    context.end("requestId");

    context.begin("page");
    pageSerializer.execute(context, value.fieldPage);
    context.end("page");
  }

  /**
   * Deserialize an instance of type {@link IdA1ResponseUserSearchBegin} with no checks on the inputs.
   *
   * @param context The serialization context
   *
   * @return A deserialized instance
   *
   * @throws IOException On I/O errors
   */

  @CBDeserializerMethod
  public static IdA1ResponseUserSearchBegin deserialize(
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

    return new IdA1ResponseUserSearchBegin(requestId, page);
  }

}
