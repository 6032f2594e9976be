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
 * The response to beginning a search for users by email.
 */

public record IdA1ResponseUserSearchByEmailBegin(
  CBUUID fieldRequestId,
  IdA1Page<IdA1UserSummary> fieldPage)
  implements CBSerializableType, ProtocolIdAv1Type
{
  public IdA1ResponseUserSearchByEmailBegin
  {
    // Neither field may be null, and this also holds for instances built by deserialize.
    Objects.requireNonNull(fieldRequestId, "fieldRequestId");
    Objects.requireNonNull(fieldPage, "fieldPage");
  }

  /**
   * Serialize an instance of type {@link IdA1ResponseUserSearchByEmailBegin} with no checks on the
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
    final IdA1ResponseUserSearchByEmailBegin value)
    throws IOException
  {
    // The item serializer passed to IdA1Page.serialize decides how each summary is written; it
    // must stay the counterpart of the IdA1UserSummary::deserialize used in deserialize.
    final CBSerializeType<IdA1Page<IdA1UserSummary>> pageSerializer =
      (pageContext, page) -> IdA1Page.serialize(pageContext, page, (itemContext, item) -> IdA1UserSummary.serialize(itemContext, item));

    // Request id first, page second; deserialize reads them in this order, so both methods change
    // together.
    context.begin("requestId");
    CBUUID.serialize(context, value.fieldRequestId);
    context.end("requestId");

    context.begin("page");
    pageSerializer.execute(context, value.fieldPage);
    context.end("page");
  }

  /**
   * Deserialize an instance of type {@link IdA1ResponseUserSearchByEmailBegin} with no checks on
   * the inputs.
   *
   * @param context The serialization context
   *
   * @return A deserialized instance
   *
   * @throws IOException On I/O errors
   */

  @CBDeserializerMethod
  public static IdA1ResponseUserSearchByEmailBegin deserialize(
    final CBSerializationContextType context)
    throws IOException
  {
    // Built on each call; it only binds IdA1Page.deserialize to the summary element reader.
    final CBDeserializeType<IdA1Page<IdA1UserSummary>> pageDeserializer =
      input -> IdA1Page.deserialize(input, IdA1UserSummary::deserialize);

    context.begin("requestId");
    final CBUUID requestId = CBUUID.deserialize(context);
    context.end("requestId");

    context.begin("page");
    final IdA1Page<IdA1UserSummary> page = pageDeserializer.execute(context);
    context.end("page");

    return new IdA1ResponseUserSearchByEmailBegin(requestId, page);
  }

}
