/*
 * Carries the details of a failed request: the request's UUID, an error code, a message, string
 * key/value attributes, an optional remediating action and a blame value. serialize writes the six
 * fields in a fixed order, and each field sits between begin and end calls that carry its label.
 * deserialize reads the fields back in the same order and builds the record through the
 * null-checking constructor. Both methods first build lambdas that supply element serializers for
 * the map and the option. Any change to the field order must be made in both methods together.
 */
package com.io7m.idstore.protocol.admin.cb;

import com.io7m.cedarbridge.runtime.api.CBDeserializeType;
import com.io7m.cedarbridge.runtime.api.CBDeserializerMethod;
import com.io7m.cedarbridge.runtime.api.CBMap;
import com.io7m.cedarbridge.runtime.api.CBOptionType;
import com.io7m.cedarbridge.runtime.api.CBSerializableType;
import com.io7m.cedarbridge.runtime.api.CBSerializationContextType;
import com.io7m.cedarbridge.runtime.api.CBSerializeType;
import com.io7m.cedarbridge.runtime.api.CBSerializerMethod;
import com.io7m.cedarbridge.runtime.api.CBString;
import com.io7m.cedarbridge.runtime.api.CBUUID;

import java.io.IOException;
import java.util.Objects;

/**
 * Something went wrong.
 */

public record IdA1ResponseError(
  CBUUID fieldRequestId,
  CBString fieldErrorCode,
  CBString fieldMessage,
  CBMap<CBString, CBString> fieldAttributes,
  CBOptionType<CBString> fieldRemediatingAction,
  IdA1ResponseBlame fieldBlame)
  implements CBSerializableType, ProtocolIdAv1Type
{
  /**
   * Every component is rejected if null, so an absent remediating action has to be expressed
   * through the option value rather than through null.
   */
  public IdA1ResponseError
  {
    Objects.requireNonNull(fieldRequestId, "fieldRequestId");
    Objects.requireNonNull(fieldErrorCode, "fieldErrorCode");
    Objects.requireNonNull(fieldMessage, "fieldMessage");
    Objects.requireNonNull(fieldAttributes, "fieldAttributes");
    Objects.requireNonNull(fieldRemediatingAction, "fieldRemediatingAction");
    Objects.requireNonNull(fieldBlame, "fieldBlame");
  }

  @CBSerializerMethod
  public static void serialize(
    final CBSerializationContextType $context,
    final IdA1ResponseError $x)
    throws IOException
  {
    // The map serializer needs one serializer for keys and one for values; here both keys and
    // values are strings.
    final CBSerializeType<CBMap<CBString, CBString>> attributesSerializer =
      (context, target) -> CBMap.serialize(
        context,
        target,
        (c, s) -> CBString.serialize(c, s),
        (c, s) -> CBString.serialize(c, s));
    // Adapts the string serializer into the element serializer that the option type expects, so
    // the optional action can be written through the same execute call shape as the map.
    final CBSerializeType<CBOptionType<CBString>> remediatingActionSerializer =
      (context, target) -> CBOptionType.serialize(
        context,
        target,
        (c, s) -> CBString.serialize(c, s));

    // This order defines the layout: requestId, errorCode, message, attributes, remediatingAction,
    // blame. deserialize below must read the fields in exactly this order.
    $context.begin("requestId");
    CBUUID.serialize($context,$x.fieldRequestId);
    $context.end("requestId");

    $context.begin("errorCode");
    CBString.serialize($context,$x.fieldErrorCode);
    $context.end("errorCode");

    $context.begin("message");
    CBString.serialize($context,$x.fieldMessage);
    $context.end("message");

    $context.begin("attributes");
    attributesSerializer.execute($context,$x.fieldAttributes);
    $context.end("attributes");

    $context.begin("remediatingAction");
    remediatingActionSerializer.execute($context,$x.fieldRemediatingAction);
    $context.end("remediatingAction");

    $context.begin("blame");
    // Blame goes through the interface's serializer, which writes variant index 0 for client or 1
    // for server before the case.
    IdA1ResponseBlame.serialize($context,$x.fieldBlame);
    $context.end("blame");
  }

  @CBDeserializerMethod
  public static IdA1ResponseError deserialize(
    final CBSerializationContextType $context)
    throws IOException
  {
    // Mirrors the serializers above; CBString::deserialize supplies the key, value and element
    // readers.
    final CBDeserializeType<CBMap<CBString, CBString>> attributesDeserializer =
      context -> CBMap.deserialize(
        context,
        CBString::deserialize,
        CBString::deserialize);
    final CBDeserializeType<CBOptionType<CBString>> remediatingActionDeserializer =
      context -> CBOptionType.deserialize(
        context,
        CBString::deserialize);

    // Each read consumes the input in the order serialize wrote it; reading out of order would
    // misread every field that follows.
    $context.begin("requestId");
    final var requestId = CBUUID.deserialize($context);
    $context.end("requestId");

    $context.begin("errorCode");
    final var errorCode = CBString.deserialize($context);
    $context.end("errorCode");

    $context.begin("message");
    final var message = CBString.deserialize($context);
    $context.end("message");

    $context.begin("attributes");
    final var attributes = attributesDeserializer.execute($context);
    $context.end("attributes");

    $context.begin("remediatingAction");
    final var remediatingAction = remediatingActionDeserializer.execute($context);
    $context.end("remediatingAction");

    $context.begin("blame");
    final var blame = IdA1ResponseBlame.deserialize($context);
    $context.end("blame");

    // Constructing the record reruns the null checks, so a null result from any decoder fails here
    // with a NullPointerException that names the field.
    return new IdA1ResponseError(
      requestId,
      errorCode,
      message,
      attributes,
      remediatingAction,
      blame
    );
  }
}
