/*
 * Holds an admin command with a required admin UUID and three optional values: an id name, a real
 * name and an IdA1Password. It converts the command to and from a Cedarbridge serialization
 * context. serialize builds one option serializer per optional field and writes adminId, idName,
 * realName and password in that order, each inside a labelled begin/end pair. deserialize builds
 * matching option deserializers and reads the four fields in the same order before calling the
 * constructor. The option wrappers let a single value leave any of the three fields out while
 * still writing each label.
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
import com.io7m.cedarbridge.runtime.api.CBUUID;

import java.io.IOException;
import java.util.Objects;

@SuppressWarnings("unused")
public record IdA1CommandAdminUpdateCredentials(
  CBUUID fieldAdminId,
  CBOptionType<CBString> fieldIdName,
  CBOptionType<CBString> fieldRealName,
  CBOptionType<IdA1Password> fieldPassword)
  implements CBSerializableType, ProtocolIdAv1Type
{
  /**
   * All four components must be non-null, including the option wrappers. An unset name or password
   * is therefore carried inside a CBOptionType value rather than as null, and a null anywhere
   * throws a NullPointerException naming the component.
   */
  public IdA1CommandAdminUpdateCredentials
  {
    Objects.requireNonNull(fieldAdminId, "fieldAdminId");
    Objects.requireNonNull(fieldIdName, "fieldIdName");
    Objects.requireNonNull(fieldRealName, "fieldRealName");
    Objects.requireNonNull(fieldPassword, "fieldPassword");
  }

  @CBSerializerMethod
  public static void serialize(
    final CBSerializationContextType $context,
    final IdA1CommandAdminUpdateCredentials $x)
    throws IOException
  {
    // Each serializer wraps an element serializer in CBOptionType.serialize.
    final CBSerializeType<CBOptionType<CBString>> idNameSerializer = (context, option) -> CBOptionType.serialize(context, option, (elementContext, element) -> CBString.serialize(elementContext, element));
    // Has the same shape as idNameSerializer. The two are kept as separate locals so that each
    // field's element type can change on its own.
    final CBSerializeType<CBOptionType<CBString>> realNameSerializer = (context, option) -> CBOptionType.serialize(context, option, (elementContext, element) -> CBString.serialize(elementContext, element));
    // The element is handed to IdA1Password.serialize, so the password's inner encoding comes from
    // that type and not from this record.
    final CBSerializeType<CBOptionType<IdA1Password>> passwordSerializer = (context, option) -> CBOptionType.serialize(context, option, (elementContext, element) -> IdA1Password.serialize(elementContext, element));
    // adminId is a plain UUID, not an option, so it is written unconditionally before the three
    // optional fields.
    $context.begin("adminId");
    CBUUID.serialize($context, $x.fieldAdminId);
    $context.end("adminId");
    $context.begin("idName");
    // The option serializer, not this method, decides what is written for an empty option.
    idNameSerializer.execute($context, $x.fieldIdName);
    $context.end("idName");
    $context.begin("realName");
    realNameSerializer.execute($context, $x.fieldRealName);
    $context.end("realName");
    $context.begin("password");
    passwordSerializer.execute($context, $x.fieldPassword);
    $context.end("password");
  }

  @CBDeserializerMethod
  public static IdA1CommandAdminUpdateCredentials deserialize(
    final CBSerializationContextType $context)
    throws IOException
  {
    // Element deserializers match the element serializers used in serialize: CBString for both
    // names, IdA1Password for the password.
    final CBDeserializeType<CBOptionType<CBString>> idNameDeserializer =
      context -> CBOptionType.deserialize(context, CBString::deserialize);
    // This deserializer is declared separately from idNameDeserializer even though both have the
    // same shape, so each can follow its own serializer if one changes.
    final CBDeserializeType<CBOptionType<CBString>> realNameDeserializer =
      context -> CBOptionType.deserialize(context, CBString::deserialize);
    final CBDeserializeType<CBOptionType<IdA1Password>> passwordDeserializer =
      context -> CBOptionType.deserialize(context, IdA1Password::deserialize);
    // The read order must match the write order in serialize, which is adminId, idName, realName
    // and then password. Swapping two reads would decode one field's bytes as another's.
    $context.begin("adminId");
    final var adminId = CBUUID.deserialize($context);
    $context.end("adminId");
    $context.begin("idName");
    final var idName = idNameDeserializer.execute($context);
    $context.end("idName");
    $context.begin("realName");
    final var realName = realNameDeserializer.execute($context);
    $context.end("realName");
    $context.begin("password");
    final var password = passwordDeserializer.execute($context);
    $context.end("password");
    // Construction re-runs the non-null checks, so an option deserializer returning null would
    // fail here instead of yielding a partial record.
    return new IdA1CommandAdminUpdateCredentials(adminId, idName, realName, password);
  }
}
