/*
 * Describes a user account as an ID, an id name, a real name, a list of email strings, creation
 * and update timestamps and a password, and moves it to and from a cedarbridge serialization
 * context. serialize writes the seven fields in that fixed order, each inside a begin/end pair
 * named after it. The email list goes through a small lambda that supplies the string element
 * serializer. The timestamps and password are handed to IdU1TimestampUTC's and IdU1Password's own
 * methods. deserialize reads the fields back in the same order and rebuilds the record.
 */
package com.io7m.idstore.protocol.user.cb;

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

/**
 * Both timestamps share the IdU1TimestampUTC layout, so a change to that type changes how both
 * fields are written here.
 */
public record IdU1User(
  CBUUID fieldId,
  CBString fieldIdName,
  CBString fieldRealName,
  CBList<CBString> fieldEmails,
  IdU1TimestampUTC fieldTimeCreated,
  IdU1TimestampUTC fieldTimeUpdated,
  IdU1Password fieldPassword)
  implements CBSerializableType
{
  /**
   * Every component must be non-null. The email list is only null-checked, so an empty list is
   * accepted.
   */
  public IdU1User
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
    final IdU1User value)
    throws IOException
  {
    {
      // Wraps CBList.serialize with the CBString element serializer as one CBSerializeType, so the
      // list is written by a single execute call.
      final var emailsSerial =
        (CBSerializeType<CBList<CBString>>)
          (CBSerializationContextType c, CBList<CBString> v) -> {
            CBList.serialize(
              c,
              v,
                CBString::serialize
            );
          };

      {
        context.begin("id");
        CBUUID.serialize(context, value.fieldId);
        context.end("id");
      }
      {
        context.begin("idName");
        CBString.serialize(context, value.fieldIdName);
        context.end("idName");
      }
      {
        context.begin("realName");
        CBString.serialize(context, value.fieldRealName);
        context.end("realName");
      }
      {
        // The whole email list, its elements included, is written inside this one "emails" pair.
        context.begin("emails");
        emailsSerial.execute(context, value.fieldEmails);
        context.end("emails");
      }
      {
        // Created and updated times go through the same timestamp serializer, each under its own
        // label: created first, then updated.
        context.begin("timeCreated");
        IdU1TimestampUTC.serialize(context, value.fieldTimeCreated);
        context.end("timeCreated");
      }
      {
        context.begin("timeUpdated");
        IdU1TimestampUTC.serialize(context, value.fieldTimeUpdated);
        context.end("timeUpdated");
      }
      {
        // Password is written last by IdU1Password's serializer. deserialize must also read it
        // last.
        context.begin("password");
        IdU1Password.serialize(context, value.fieldPassword);
        context.end("password");
      }
    }
  }

  @CBDeserializerMethod
  public static IdU1User deserialize(
    final CBSerializationContextType context)
    throws IOException
  {
    // Parses the email list with CBString elements, matching the element serializer used in
    // serialize.
    final var emailsParser =
      (CBDeserializeType<CBList<CBString>>)
        c -> {
          return CBList.deserialize(
            c,
            CBString::deserialize
          );
        };

    // Fields are read into final locals in write order: id, idName, realName, emails, timeCreated,
    // timeUpdated, password.
    final CBUUID fieldId;
    {
      context.begin("id");
      fieldId = CBUUID.deserialize(context);
      context.end("id");
    }
    final CBString fieldIdName;
    {
      context.begin("idName");
      fieldIdName = CBString.deserialize(context);
      context.end("idName");
    }
    final CBString fieldRealName;
    {
      context.begin("realName");
      fieldRealName = CBString.deserialize(context);
      context.end("realName");
    }
    final CBList<CBString> fieldEmails;
    {
      context.begin("emails");
      fieldEmails = emailsParser.execute(context);
      context.end("emails");
    }
    final IdU1TimestampUTC fieldTimeCreated;
    {
      context.begin("timeCreated");
      fieldTimeCreated = IdU1TimestampUTC.deserialize(context);
      context.end("timeCreated");
    }
    final IdU1TimestampUTC fieldTimeUpdated;
    {
      context.begin("timeUpdated");
      fieldTimeUpdated = IdU1TimestampUTC.deserialize(context);
      context.end("timeUpdated");
    }
    final IdU1Password fieldPassword;
    {
      context.begin("password");
      fieldPassword = IdU1Password.deserialize(context);
      context.end("password");
    }
    // Passes the decoded parts through the canonical constructor, which applies the same null
    // checks as for a user built in code.
    return new IdU1User(
      fieldId,
      fieldIdName,
      fieldRealName,
      fieldEmails,
      fieldTimeCreated,
      fieldTimeUpdated,
      fieldPassword
    );
  }
}
