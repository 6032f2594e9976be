/*
 * Carries one administrator record (UUID, id name, real name, emails, two UTC timestamps, password
 * and permission list) and converts it to and from the Cedarbridge form. serialize writes the
 * eight fields in a fixed order, each framed by a named begin/end pair on the shared context.
 * deserialize reads them back in the same order, then builds the record through its null-checking
 * constructor. Each value is read by position, so changing the order in one method but not the
 * other would misread every later field.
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

public record IdA1Admin(

  CBUUID fieldId,
  CBString fieldIdName,
  CBString fieldRealName,
  CBList<CBString> fieldEmails,
  IdA1TimestampUTC fieldTimeCreated,
  IdA1TimestampUTC fieldTimeUpdated,
  IdA1Password fieldPassword,
  CBList<IdA1AdminPermission> fieldPermissions)
  implements CBSerializableType
{
  /**
   * Rejects any null component with a NullPointerException that names the field, so neither
   * callers nor deserialize can produce a partly filled record.
   */
  public IdA1Admin
  {
    Objects.requireNonNull(fieldId, "fieldId");
    Objects.requireNonNull(fieldIdName, "fieldIdName");
    Objects.requireNonNull(fieldRealName, "fieldRealName");
    Objects.requireNonNull(fieldEmails, "fieldEmails");
    Objects.requireNonNull(fieldTimeCreated, "fieldTimeCreated");
    Objects.requireNonNull(fieldTimeUpdated, "fieldTimeUpdated");
    Objects.requireNonNull(fieldPassword, "fieldPassword");
    Objects.requireNonNull(fieldPermissions, "fieldPermissions");
  }

  @CBSerializerMethod
  public static void serialize(
    final CBSerializationContextType context,
    final IdA1Admin value)
    throws IOException
  {
    // CBList.serialize needs an element serializer as well as the list. These lambdas bind
    // CBString::serialize and IdA1AdminPermission::serialize so each list field fits the
    // two-argument CBSerializeType shape used below.
    final CBSerializeType<CBList<CBString>> emailsSerializer =
      (ctx, list) -> CBList.serialize(
        ctx,
        list,
        CBString::serialize
      );

    final CBSerializeType<CBList<IdA1AdminPermission>> permissionsSerializer =
      (ctx, list) -> CBList.serialize(
        ctx,
        list,
        IdA1AdminPermission::serialize
      );

    // Each field is bracketed by begin/end with its name, and this order must match deserialize
    // exactly.
    context.begin("id");
    CBUUID.serialize(context, value.fieldId());
    context.end("id");
    context.begin("idName");
    CBString.serialize(context, value.fieldIdName());
    context.end("idName");
    context.begin("realName");
    CBString.serialize(context, value.fieldRealName());
    context.end("realName");
    context.begin("emails");
    emailsSerializer.execute(context, value.fieldEmails());
    context.end("emails");
    context.begin("timeCreated");
    IdA1TimestampUTC.serialize(context, value.fieldTimeCreated());
    context.end("timeCreated");
    context.begin("timeUpdated");
    IdA1TimestampUTC.serialize(context, value.fieldTimeUpdated());
    context.end("timeUpdated");
    context.begin("password");
    IdA1Password.serialize(context, value.fieldPassword());
    context.end("password");
    context.begin("permissions");
    permissionsSerializer.execute(context, value.fieldPermissions());
    context.end("permissions");
  }

  @CBDeserializerMethod
  public static IdA1Admin deserialize(
    final CBSerializationContextType context)
    throws IOException
  {
    // These mirror the adapters in serialize: CBList.deserialize is handed the element
    // deserializer for each list field.
    final CBDeserializeType<CBList<CBString>> emailsDeserializer =
      ctx -> CBList.deserialize(ctx, CBString::deserialize);
    final CBDeserializeType<CBList<IdA1AdminPermission>> permissionsDeserializer =
      ctx -> CBList.deserialize(ctx, IdA1AdminPermission::deserialize);

    context.begin("id");
    final var id = CBUUID.deserialize(context);
    context.end("id");
    context.begin("idName");
    final var idName = CBString.deserialize(context);
    context.end("idName");
    context.begin("realName");
    final var realName = CBString.deserialize(context);
    context.end("realName");
    context.begin("emails");
    final var emails = emailsDeserializer.execute(context);
    context.end("emails");
    context.begin("timeCreated");
    final var timeCreated = IdA1TimestampUTC.deserialize(context);
    context.end("timeCreated");
    context.begin("timeUpdated");
    final var timeUpdated = IdA1TimestampUTC.deserialize(context);
    context.end("timeUpdated");
    context.begin("password");
    final var password = IdA1Password.deserialize(context);
    context.end("password");
    context.begin("permissions");
    final var permissions = permissionsDeserializer.execute(context);
    context.end("permissions");
    // All eight values are read before construction, so an IOException partway through yields no
    // record at all.
    return new IdA1Admin(id, idName, realName, emails, timeCreated, timeUpdated, password, permissions);
  }
}
