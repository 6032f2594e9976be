/*
 * Carries an error answer to a request and moves it to and from a cedarbridge serialization
 * context. It holds the request ID, an error code, a message, a string-to-string map of
 * attributes, an optional remediating action and a blame value. serialize writes these six fields
 * in that fixed order, each inside a begin/end pair named after the field. deserialize reads them
 * back in the same order with the same names. The map and the option go through small adapter
 * lambdas that supply the element serializers and parsers, and the blame field is handed to
 * IdU1ResponseBlame's own methods.
 */
package com.io7m.idstore.protocol.user.cb;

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
 * An error response.
 *
 * @param fieldRequestId       The request ID.
 * @param fieldErrorCode       The errorCode.
 * @param fieldMessage         The message.
 * @param fieldAttributes      The attributes.
 * @param fieldRemediatingAction The remediatingAction.
 * @param fieldBlame           The blame.
 */

public record IdU1ResponseError(
  CBUUID fieldRequestId,
  CBString fieldErrorCode,
  CBString fieldMessage,
  CBMap<CBString, CBString> fieldAttributes,
  CBOptionType<CBString> fieldRemediatingAction,
  IdU1ResponseBlame fieldBlame)
  implements
    CBSerializableType,
    ProtocolIdUv1Type
{
  /**
   * All six components must be non-null. An empty attribute map or an empty option still counts as
   * present, so "no remediating action" is an empty option and never null.
   */
  public IdU1ResponseError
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
    final CBSerializationContextType context,
    final IdU1ResponseError value)
    throws IOException
  {
    {
      // Wraps CBMap.serialize with CBString serializers for both keys and values as one
      // CBSerializeType. The map can then be written with a single execute call, like the scalar
      // fields.
      final var attributesSerial =
        (CBSerializeType<CBMap<CBString, CBString>>)
          (CBSerializationContextType c, CBMap<CBString, CBString> v) -> {
            CBMap.serialize(
              c,
              v,
                CBString::serialize,
                CBString::serialize
            );
          };

      // Does the same for the optional action: CBOptionType.serialize gets the CBString serializer
      // to use when a value is present.
      final var remediatingActionSerial =
        (CBSerializeType<CBOptionType<CBString>>)
          (CBSerializationContextType c, CBOptionType<CBString> v) -> {
            CBOptionType.serialize(
              c,
              v,
                CBString::serialize
            );
          };

      {
        // The fields go out in the order requestId, errorCode, message, attributes,
        // remediatingAction, blame. deserialize reads in that exact order, so reordering here
        // alone would scramble the decoded record.
        context.begin("requestId");
        CBUUID.serialize(context, value.fieldRequestId);
        context.end("requestId");
      }
      {
        context.begin("errorCode");
        CBString.serialize(context, value.fieldErrorCode);
        context.end("errorCode");
      }
      {
        context.begin("message");
        CBString.serialize(context, value.fieldMessage);
        context.end("message");
      }
      {
        context.begin("attributes");
        attributesSerial.execute(context, value.fieldAttributes);
        context.end("attributes");
      }
      {
        context.begin("remediatingAction");
        remediatingActionSerial.execute(context, value.fieldRemediatingAction);
        context.end("remediatingAction");
      }
      {
        // Blame is written by IdU1ResponseBlame's own serializer, nested inside this record's
        // "blame" pair.
        context.begin("blame");
        IdU1ResponseBlame.serialize(context, value.fieldBlame);
        context.end("blame");
      }
    }
  }

  @CBDeserializerMethod
  public static IdU1ResponseError deserialize(
    final CBSerializationContextType context)
    throws IOException
  {
    // Mirrors attributesSerial: both keys and values are parsed as CBString, matching the types
    // used when writing.
    final var attributesParser =
      (CBDeserializeType<CBMap<CBString, CBString>>)
        c -> {
          return CBMap.deserialize(
            c,
              CBString::deserialize,
              CBString::deserialize
          );
        };

    // Parses the optional action with the CBString reader. The result may be an empty option, and
    // the constructor accepts that.
    final var remediatingActionParser =
      (CBDeserializeType<CBOptionType<CBString>>)
        c -> {
          return CBOptionType.deserialize(
            c,
              CBString::deserialize
          );
        };

    // Each field is read into a final local in write order, and the record is only built once all
    // six have been read.
    final CBUUID fieldRequestId;
    {
      context.begin("requestId");
      fieldRequestId = CBUUID.deserialize(context);
      context.end("requestId");
    }
    final CBString fieldErrorCode;
    {
      context.begin("errorCode");
      fieldErrorCode = CBString.deserialize(context);
      context.end("errorCode");
    }
    final CBString fieldMessage;
    {
      context.begin("message");
      fieldMessage = CBString.deserialize(context);
      context.end("message");
    }
    final CBMap<CBString, CBString> fieldAttributes;
    {
      context.begin("attributes");
      fieldAttributes = attributesParser.execute(context);
      context.end("attributes");
    }
    final CBOptionType<CBString> fieldRemediatingAction;
    {
      context.begin("remediatingAction");
      fieldRemediatingAction = remediatingActionParser.execute(context);
      context.end("remediatingAction");
    }
    final IdU1ResponseBlame fieldBlame;
    {
      context.begin("blame");
      fieldBlame = IdU1ResponseBlame.deserialize(context);
      context.end("blame");
    }
    // Goes through the canonical constructor, so a decoded error faces the same null checks as one
    // built in code.
    return new IdU1ResponseError(
      fieldRequestId,
      fieldErrorCode,
      fieldMessage,
      fieldAttributes,
      fieldRemediatingAction,
      fieldBlame
    );
  }
}
