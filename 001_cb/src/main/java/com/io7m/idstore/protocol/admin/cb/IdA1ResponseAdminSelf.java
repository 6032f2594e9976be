package com.io7m.idstore.protocol.admin.cb;

import com.io7m.cedarbridge.runtime.api.CBDeserializerMethod;
import com.io7m.cedarbridge.runtime.api.CBSerializableType;
import com.io7m.cedarbridge.runtime.api.CBSerializationContextType;
import com.io7m.cedarbridge.runtime.api.CBSerializerMethod;
import com.io7m.cedarbridge.runtime.api.CBUUID;

import java.io.IOException;
import java.util.Objects;

/**
 * The type of messages with ID {@code
 * ResponseAdminSelf}. This is version {@code 1} of the protocol.
 *
 */

public record IdA1ResponseAdminSelf(
  CBUUID fieldRequestId,
  IdA1Admin fieldAdmin)
  implements CBSerializableType, ProtocolIdAv1Type
{
  /**
   * Construct a response.
   *
   * @param fieldRequestId The request ID
   * @param fieldAdmin     The admin
   */

  public IdA1ResponseAdminSelf
  {
    // The deserializer also builds through this constructor, so a null field from any source fails
    // here, naming the field.
    Objects.requireNonNull(fieldRequestId, "fieldRequestId");
    Objects.requireNonNull(fieldAdmin, "fieldAdmin");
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
    final IdA1ResponseAdminSelf value)
    throws IOException
  {
    // Fields go requestId then admin, the order deserialize reads; changing one side alone breaks
    // decoding.
    context.begin("requestId");
    CBUUID.serialize(context, value.fieldRequestId());
    context.end("requestId");
    context.begin("admin");
    IdA1Admin.serialize(context, value.fieldAdmin());
    context.end("admin");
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
  public static IdA1ResponseAdminSelf deserialize(
    final CBSerializationContextType context)
    throws IOException
  {
    // Both fields are read before the record is built, so a failure part way returns no partial
    // response.
    context.begin("requestId");
    final var requestId = CBUUID.deserialize(context);
    context.end("requestId");
    context.begin("admin");
    final var admin = IdA1Admin.deserialize(context);
    context.end("admin");
    return new IdA1ResponseAdminSelf(
      requestId,
      admin
    );
  }
}
