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
 * The type of messages with ID {@code
 * ResponseAuditSearchBegin}. This is version {@code 1} of the protocol.
 *
 */

public record IdA1ResponseAuditSearchBegin(
  CBUUID fieldRequestId,
  IdA1Page<IdA1AuditEvent> fieldPage)
  implements CBSerializableType, ProtocolIdAv1Type
{
  /**
   * Construct a response.
   *
   * @param fieldRequestId The request ID
   * @param fieldPage      The page
   */

  public IdA1ResponseAuditSearchBegin
  {
    // The deserializer also builds through this constructor, so a null field from any source fails
    // here, naming the field.
    Objects.requireNonNull(fieldRequestId, "fieldRequestId");
    Objects.requireNonNull(fieldPage, "fieldPage");
  }

  /**
   * Serialize a value.
   *
   * @param context The serialization context
   * @param value   The value to serialize
   *
   * @throws IOException On I/O errors
   */

   @CBSerializerMethod
  public static void serialize(
    final CBSerializationContextType context,
    final IdA1ResponseAuditSearchBegin value)
    throws IOException
  {
    // The page codec wraps the audit event codec and must stay in step with the one in
    // deserialize.
    final CBSerializeType<IdA1Page<IdA1AuditEvent>> pageSerializer =
      (c, x) -> IdA1Page.serialize(
        c, x, (cx, y) -> IdA1AuditEvent.serialize(cx, y));

    // Order is requestId then page; deserialize reads in the same order, so changing one side
    // alone breaks decoding.
    context.begin("requestId");
    CBUUID.serialize(context, value.fieldRequestId());
    context.end("requestId");
    context.begin("page");
    pageSerializer.execute(context, value.fieldPage());
    context.end("page");
  }

  /**
   * Deserialize a value.
   *
   * @param context The deserialization context
   *
   * @return A deserialized value
   *
   * @throws IOException On I/O errors
   */

   @CBDeserializerMethod
  public static IdA1ResponseAuditSearchBegin deserialize(
    final CBSerializationContextType context)
    throws IOException
  {
    final CBDeserializeType<IdA1Page<IdA1AuditEvent>> pageDeserializer =
      c -> {
        // Page decoding errors, checked or not, propagate unchanged and are never wrapped.
        try {
          return IdA1Page.deserialize(
            c, c1 -> IdA1AuditEvent.deserialize(c1));
        } catch (final Throwable e) {
          throw rethrow(e);
        }
      };

    context.begin("requestId");
    final var requestId = CBUUID.deserialize(context);
    context.end("requestId");
    context.begin("page");
    final var page = pageDeserializer.execute(context);
    context.end("page");
    return new IdA1ResponseAuditSearchBegin(
      requestId,
      page
    );
  }

  /**
   * Throws e unchanged. T is inferred as unchecked at the call site, so no throws clause is
   * demanded. It never returns; the return type only lets callers write throw.
   */
  private static <T extends Throwable> RuntimeException rethrow(
    final Throwable e)
    throws T
  {
    throw (T) e;
  }
}
