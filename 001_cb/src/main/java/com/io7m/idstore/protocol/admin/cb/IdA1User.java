/*
 * Holds a user record as a UUID, an id name, a real name, a list of email strings, creation and
 * update timestamps and a password, and moves it through a Cedarbridge context. serialize writes
 * the seven fields in declaration order, handing timestamps to IdA1TimestampUTC and the password
 * to IdA1Password. deserialize reads them back in the same order. The email list has no single
 * static codec, so each method builds a small lambda that runs the list codec with the string
 * codec for every element.
 */
package com.io7m.idstore.protocol.admin.cb;

import com.io7m.cedarbridge.runtime.api.CBDeserializeType;
import com.io7m.cedarbridge.runtime.api.CBDeserializerMethod;
import com.io7m.cedarbridge.runtime.api.CBList;
import com.io7m.cedarbridge.runtime.api.CBSerializableType;
import com.io7m.cedarbridge.runtime.api.CBSerializationContextType;
import com.io7m.cedarbridge.runtime.api.CBSerializeType;
import com.io7m.cedarbridge.runtime.api.CBSerializerMethod;
import com.io7m.cedarbridge.runtime.api.CBString;
import com.io7m.cedarbridge.runtime.api.CBUUID;

import java.io.IOException;
import java.util.Objects;

public record IdA1User(
  CBUUID fieldId,

  CBString fieldIdName,

  CBString fieldRealName,

  CBList<CBString> fieldEmails,

  IdA1TimestampUTC fieldTimeCreated,

  IdA1TimestampUTC fieldTimeUpdated,

  IdA1Password fieldPassword)
  implements CBSerializableType
{
  /**
   * Only nullness is checked; the email list may be empty, and nothing checks name or email
   * contents or that timeUpdated is not before timeCreated.
   */
  public IdA1User
  {
    Objects.requireNonNull(fieldId, "fieldId");
    Objects.requireNonNull(fieldIdName, "fieldIdName");
    Objects.requireNonNull(fieldRealName, "fieldRealName");
    Objects.requireNonNull(fieldEmails, "fieldEmails");
    Objects.requireNonNull(fieldTimeCreated, "fieldTimeCreated");
    Objects.requireNonNull(fieldTimeUpdated, "fieldTimeUpdated");
    Objects.requireNonNull(fieldPassword, "fieldPassword");
  }

  @CBSerializerMethod
  public static void serialize(
    final CBSerializationContextType context,
    final IdA1User value)
    throws IOException
  {
    // CBList.serialize is generic over its element type, so the element writer is passed in; here
    // every element is written with CBString.serialize.
    final CBSerializeType<CBList<CBString>> emailsSerializer =
      (l, items) -> {
        CBList.serialize(l, items, (m, item) -> {
          CBString.serialize(m, item);
        });
      };

    context.begin("id");
    CBUUID.serialize(context, value.fieldId);
    context.end("id");

    context.begin("idName");
    CBString.serialize(context, value.fieldIdName);
    context.end("idName");

    context.begin("realName");
    CBString.serialize(context, value.fieldRealName);
    context.end("realName");

    // Emails go through the lambda above rather than a direct call, because the list codec needs
    // its element codec supplied.
    context.begin("emails");
    emailsSerializer.execute(context, value.fieldEmails);
    context.end("emails");

    context.begin("timeCreated");
    IdA1TimestampUTC.serialize(context, value.fieldTimeCreated);
    context.end("timeCreated");

    context.begin("timeUpdated");
    IdA1TimestampUTC.serialize(context, value.fieldTimeUpdated);
    context.end("timeUpdated");

    // The password is nested as its own structure, with a layout set by IdA1Password.
    context.begin("password");
    IdA1Password.serialize(context, value.fieldPassword);
    context.end("password");
  }

  @CBDeserializerMethod
  public static IdA1User deserialize(
    final CBSerializationContextType context)
    throws IOException
  {
    // Mirrors emailsSerializer: the list reader is given CBString::deserialize to decode each
    // element.
    final CBDeserializeType<CBList<CBString>> emailsDeserializer =
      (l) -> CBList.deserialize(l, CBString::deserialize);

    context.begin("id");
    final var id =
      CBUUID.deserialize(context);
    context.end("id");

    context.begin("idName");
    final var idName =
      CBString.deserialize(context);
    context.end("idName");

    context.begin("realName");
    final var realName =
      CBString.deserialize(context);
    context.end("realName");

    context.begin("emails");
    final var emails =
      emailsDeserializer.execute(context);
    context.end("emails");

    // Both timestamps share the nested IdA1TimestampUTC layout, so they are told apart only by
    // position: created is read before updated, as it was written.
    context.begin("timeCreated");
    final var timeCreated =
      IdA1TimestampUTC.deserialize(context);
    context.end("timeCreated");

    context.begin("timeUpdated");
    final var timeUpdated =
      IdA1TimestampUTC.deserialize(context);
    context.end("timeUpdated");

    context.begin("password");
    final var password =
      IdA1Password.deserialize(context);
    context.end("password");

    // Arguments follow the record component order, which matches the stream order.
    return new IdA1User(
      id,
      idName,
      realName,
      emails,
      timeCreated,
      timeUpdated,
      password
    );
  }
}
