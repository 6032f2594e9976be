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
 * The response to moving to the next page of a search for users by email.
 */

public record IdA1ResponseUserSearchByEmailNext(
  CBUUID fieldRequestId, IdA1Page<IdA1UserSummary> fieldPage)
  implements CBSerializableType, ProtocolIdAv1Type
{
  public IdA1ResponseUserSearchByEmailNext
  {
    // Both fields are required; a null returned by a nested deserializer fails here rather than
    // later.
    Objects.requireNonNull(fieldRequestId, "fieldRequestId");
    Objects.requireNonNull(fieldPage, "fieldPage");
  }

  /**
   * Serialize an instance of type {@link IdA1ResponseUserSearchByEmailNext} with no checks on the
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
    final IdA1ResponseUserSearchByEmailNext value)
    throws IOException
  {
    // Binds the page serializer to IdA1UserSummary.serialize so every item on the page uses the
    // element format that IdA1UserSummary::deserialize expects.
    final CBSerializeType<IdA1Page<IdA1UserSummary>> pageSerializer =
      (pageContext, page) -> IdA1Page.serialize(pageContext, page, (itemContext, item) -> IdA1UserSummary.serialize(itemContext, item));

    // Written order is request id, then page; deserialize reads in the same order with the same
    // begin and end names, and they must stay in step.
    context.begin("requestId");
    CBUUID.serialize(context, value.fieldRequestId);
    context.end("requestId");

    context.begin("page");
    pageSerializer.execute(context, value.fieldPage);
    context.end("page");
  }

  /**
   * Deserialize an instance of type {@link IdA1ResponseUserSearchByEmailNext} with no checks on the
   * inputs.
   *
   * @param context The serialization context
   *
   * @return A deserialized instance
   *
   * @throws IOException On I/O errors
   */

  @CBDeserializerMethod
  public static IdA1ResponseUserSearchByEmailNext deserialize(
    final CBSerializationContextType context)
    throws IOException
  {
    final CBDeserializeType<IdA1Page<IdA1UserSummary>> pageDeserializer =
      input -> IdA1Page.deserialize(input, IdA1UserSummary::deserialize);

    context.begin("requestId");
    final CBUUID requestId = CBUUID.deserialize(context);
    context.end("requestId");

    // The page is read last because it was written last.
    context.begin("page");
    final IdA1Page<IdA1UserSummary> page = pageDeserializer.execute(context);
    context.end("page");

    return new IdA1ResponseUserSearchByEmailNext(requestId, page);
  }

}
