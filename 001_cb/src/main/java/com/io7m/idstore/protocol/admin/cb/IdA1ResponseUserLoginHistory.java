package com.io7m.idstore.protocol.admin.cb;

import com.io7m.cedarbridge.runtime.api.CBDeserializeType;
import com.io7m.cedarbridge.runtime.api.CBDeserializerMethod;
import com.io7m.cedarbridge.runtime.api.CBList;
import com.io7m.cedarbridge.runtime.api.CBSerializableType;
import com.io7m.cedarbridge.runtime.api.CBSerializationContextType;
import com.io7m.cedarbridge.runtime.api.CBSerializeType;
import com.io7m.cedarbridge.runtime.api.CBSerializerMethod;
import com.io7m.cedarbridge.runtime.api.CBUUID;

import java.io.IOException;
import java.util.Objects;

/**
 * Login history.
 */

public record IdA1ResponseUserLoginHistory(
  CBUUID fieldRequestId,
  CBList<IdA1Login> fieldHistory)
  implements CBSerializableType, ProtocolIdAv1Type
{
  public IdA1ResponseUserLoginHistory
  {
    // Both fields are required, so a null coming out of either deserializer fails here with a
    // NullPointerException instead of yielding a partial response.
    Objects.requireNonNull(fieldRequestId, "fieldRequestId");
    Objects.requireNonNull(fieldHistory, "fieldHistory");
  }

  /**
   * Serialize an instance of type {@link IdA1ResponseUserLoginHistory} with no checks on the inputs.
   *
   * @param context The serialization context
   * @param value   The value
   *
   * @throws IOException On I/O errors
   */

  @CBSerializerMethod
  public static void serialize(
    final CBSerializationContextType context,
    final IdA1ResponseUserLoginHistory value)
    throws IOException
  {
    // Wraps the generic list serializer around the per-item IdA1Login serializer, so each login is
    // written in the same element format that deserialize reads back.
    final CBSerializeType<CBList<IdA1Login>> historySerializer = (listContext, list) -> CBList.serialize(listContext, list, (itemContext, item) -> IdA1Login.serialize(itemContext, item));

    // The request id is always written before the history, and deserialize reads them in this same
    // order, so changing the order in one method alone breaks decoding.
    context.begin("requestId");
    CBUUID.serialize(context, value.fieldRequestId);
    context.end("requestId");

    context.begin("history");
    historySerializer.execute(context, value.fieldHistory);
    context.end("history");
  }

  /**
   * Deserialize an instance of type {@link IdA1ResponseUserLoginHistory} with no checks on the inputs.
   *
   * @param context The serialization context
   *
   * @return A deserialized instance
   *
   * @throws IOException On I/O errors
   */

  @CBDeserializerMethod
  public static IdA1ResponseUserLoginHistory deserialize(
    final CBSerializationContextType context)
    throws IOException
  {
    final CBDeserializeType<CBList<IdA1Login>> historyDeserializer = input -> CBList.deserialize(input, IdA1Login::deserialize);

    context.begin("requestId");
    final CBUUID requestId = CBUUID.deserialize(context);
    context.end("requestId");

    context.begin("history");
    final CBList<IdA1Login> history = historyDeserializer.execute(context);
    context.end("history");

    return new IdA1ResponseUserLoginHistory(requestId, history);
  }
}
