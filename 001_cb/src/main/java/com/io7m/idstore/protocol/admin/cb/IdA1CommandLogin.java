/*
 * Carries a login request made of a user name, a password and a string-to-string metadata map, and
 * converts it to and from a Cedarbridge serialization context. Both methods walk the three fields
 * in the same order, userName, password, metadata, each inside its own named begin/end pair. CBMap
 * is generic, so each method builds a local codec that says how its keys and values are handled.
 */
package com.io7m.idstore.protocol.admin.cb;

import com.io7m.cedarbridge.runtime.api.CBDeserializeType;
import com.io7m.cedarbridge.runtime.api.CBDeserializerMethod;
import com.io7m.cedarbridge.runtime.api.CBMap;
import com.io7m.cedarbridge.runtime.api.CBSerializableType;
import com.io7m.cedarbridge.runtime.api.CBSerializationContextType;
import com.io7m.cedarbridge.runtime.api.CBSerializeType;
import com.io7m.cedarbridge.runtime.api.CBSerializerMethod;
import com.io7m.cedarbridge.runtime.api.CBString;

import java.io.IOException;
import java.util.Objects;

public record IdA1CommandLogin(
  CBString fieldUserName,
  CBString fieldPassword,
  CBMap<CBString, CBString> fieldMetadata) implements CBSerializableType, ProtocolIdAv1Type
{
  public IdA1CommandLogin
  {
    Objects.requireNonNull(fieldUserName, "fieldUserName");
    Objects.requireNonNull(fieldPassword, "fieldPassword");
    Objects.requireNonNull(fieldMetadata, "fieldMetadata");
  }

  @CBSerializerMethod
  public static void serialize(
    final CBSerializationContextType $context,
    final IdA1CommandLogin value)
    throws IOException
  {
    // Builds a map serializer that writes each key and each value with CBString::serialize,
    // wrapped as a single CBSerializeType so it can be run like the other field writers.
    final CBSerializeType<CBMap<CBString, CBString>> metadataSerializer =
      (serializerContext, metadata) ->
        CBMap.serialize(
          serializerContext,
          metadata,
          CBString::serialize,
          CBString::serialize);

    $context.begin("userName");
    CBString.serialize($context, value.fieldUserName);
    $context.end("userName");
    $context.begin("password");
    CBString.serialize($context, value.fieldPassword);
    $context.end("password");
    $context.begin("metadata");
    metadataSerializer.execute($context, value.fieldMetadata);
    $context.end("metadata");
  }

  @CBDeserializerMethod
  public static IdA1CommandLogin deserialize(
    final CBSerializationContextType $context)
    throws IOException
  {
    // Mirrors the serializer above, reading both keys and values with CBString::deserialize.
    final CBDeserializeType<CBMap<CBString, CBString>> metadataDeserializer =
      input ->
        CBMap.deserialize(
          input,
          CBString::deserialize,
          CBString::deserialize);

    $context.begin("userName");
    final var userName = CBString.deserialize($context);
    $context.end("userName");
    $context.begin("password");
    final var password = CBString.deserialize($context);
    $context.end("password");
    $context.begin("metadata");
    // Reads metadata last, matching its place in serialize; reordering the fields in only one of
    // the two methods would make them disagree.
    final CBMap<CBString, CBString> metadata =
      metadataDeserializer.execute($context);
    $context.end("metadata");
    return new IdA1CommandLogin(userName, password, metadata);
  }
}
