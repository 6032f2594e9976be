/*
 * Carries an optional message for a maintenance mode command and converts it to and from a
 * Cedarbridge serialization context. The single field is a CBOptionType of CBString, so the
 * message may be absent while the option object itself must exist. serialize and deserialize each
 * wrap it in a "message" begin/end pair and use a small, locally built option codec.
 */
package com.io7m.idstore.protocol.admin.cb;

import com.io7m.cedarbridge.runtime.api.CBDeserializeType;
import com.io7m.cedarbridge.runtime.api.CBDeserializerMethod;
import com.io7m.cedarbridge.runtime.api.CBOptionType;
import com.io7m.cedarbridge.runtime.api.CBSerializableType;
import com.io7m.cedarbridge.runtime.api.CBSerializationContextType;
import com.io7m.cedarbridge.runtime.api.CBSerializeType;
import com.io7m.cedarbridge.runtime.api.CBSerializerMethod;
import com.io7m.cedarbridge.runtime.api.CBString;

import java.io.IOException;
import java.util.Objects;

public record IdA1CommandMaintenanceModeSet(
  CBOptionType<CBString> fieldMessage) implements CBSerializableType, ProtocolIdAv1Type
{
  public IdA1CommandMaintenanceModeSet
  {
    // Only the option wrapper is checked: an empty option is accepted, but a null one throws
    // NullPointerException.
    Objects.requireNonNull(fieldMessage, "fieldMessage");
  }

  @CBSerializerMethod
  public static void serialize(
    final CBSerializationContextType $context,
    final IdA1CommandMaintenanceModeSet value)
    throws IOException
  {
    // CBOptionType.serialize needs a serializer for the inner value, supplied here as
    // CBString::serialize.
    final CBSerializeType<CBOptionType<CBString>> messageSerializer =
      (serializerContext, message) ->
        CBOptionType.serialize(
          serializerContext,
          message,
          CBString::serialize);

    $context.begin("message");
    messageSerializer.execute($context, value.fieldMessage);
    $context.end("message");
  }

  @CBDeserializerMethod
  public static IdA1CommandMaintenanceModeSet deserialize(
    final CBSerializationContextType $context)
    throws IOException
  {
    // The reading side pairs CBOptionType.deserialize with CBString::deserialize to match the
    // writer above.
    final CBDeserializeType<CBOptionType<CBString>> messageDeserializer =
      input ->
        CBOptionType.deserialize(input, CBString::deserialize);

    $context.begin("message");
    final CBOptionType<CBString> message = messageDeserializer.execute($context);
    $context.end("message");
    return new IdA1CommandMaintenanceModeSet(message);
  }
}
