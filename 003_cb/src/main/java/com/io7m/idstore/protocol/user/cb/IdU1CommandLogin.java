/*
 * Carries a login request as three named fields: the userName and password strings, then metadata,
 * a string-to-string map. serialize builds a map writer that uses CBString.serialize for keys and
 * values, and brackets each field in begin and end calls. deserialize builds the matching reader,
 * reads the fields into locals and builds the record through its constructor.
 */
package com.io7m.idstore.protocol.user.cb;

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

/**
 * Login command carrying a user name, a password and a string-to-string metadata map.
 */
public record IdU1CommandLogin(
  CBString fieldUserName,
  CBString fieldPassword,
  CBMap<CBString, CBString> fieldMetadata)
  implements CBSerializableType, ProtocolIdUv1Type
{
  /**
   * All three fields are required. An empty map or empty strings still pass.
   */
  public IdU1CommandLogin
  {
    Objects.requireNonNull(fieldUserName, "fieldUserName");
    Objects.requireNonNull(fieldPassword, "fieldPassword");
    Objects.requireNonNull(fieldMetadata, "fieldMetadata");
  }

  @CBSerializerMethod
  public static void serialize(
    final CBSerializationContextType context,
    final IdU1CommandLogin value)
    throws IOException
  {
    {
      // The lambda is cast to CBSerializeType because var needs an explicit target type to infer
      // the lambda from.
      final var metadataSerial =
        (CBSerializeType<CBMap<CBString, CBString>>)
          (CBSerializationContextType c, CBMap<CBString, CBString> v) -> {
            // CBMap.serialize writes the entry count and then each key followed by its value, in
            // the map's own iteration order.
            CBMap.serialize(
              c,
              v,
                CBString::serialize,
                CBString::serialize
            );
          };

      {
        // Fields are written in the order userName, password, metadata. Deserialize reads them in
        // this same order.
        context.begin("userName");
        CBString.serialize(context, value.fieldUserName);
        context.end("userName");
      }
      {
        context.begin("password");
        CBString.serialize(context, value.fieldPassword);
        context.end("password");
      }
      {
        context.begin("metadata");
        // An empty map is still written, as a count of zero followed by no entries.
        metadataSerial.execute(context, value.fieldMetadata);
        context.end("metadata");
      }
    }
  }

  @CBDeserializerMethod
  public static IdU1CommandLogin deserialize(
    final CBSerializationContextType context)
    throws IOException
  {
    // Mirrors metadataSerial: keys and values are both strings.
    final var metadataParser =
      (CBDeserializeType<CBMap<CBString, CBString>>)
        c -> {
          // Entries go into a LinkedHashMap, so they keep wire order, and a key sent twice keeps
          // only its later value.
          return CBMap.deserialize(
            c,
              CBString::deserialize,
              CBString::deserialize
          );
        };

    // Each local is final and assigned in its own block, so the compiler checks that it is set
    // exactly once before the constructor call.
    final CBString fieldUserName;
    {
      context.begin("userName");
      fieldUserName = CBString.deserialize(context);
      context.end("userName");
    }
    final CBString fieldPassword;
    {
      context.begin("password");
      fieldPassword = CBString.deserialize(context);
      context.end("password");
    }
    final CBMap<CBString, CBString> fieldMetadata;
    {
      context.begin("metadata");
      fieldMetadata = metadataParser.execute(context);
      context.end("metadata");
    }
    return new IdU1CommandLogin(
      fieldUserName,
      fieldPassword,
      fieldMetadata
    );
  }
}
