/*
 * Holds a password's algorithm name, hash, salt and optional expiry, and moves them between the
 * record and a stream context. serialize writes the four fields under their labels in a fixed
 * order, and deserialize reads the same labels in the same order. The expiry is wrapped in an
 * option, and the serializer for its contained time value is bound in a lambda on each side. A
 * change to the field order or to a label on one side must be made on the other as well, or reads
 * fall out of step.
 */
package com.io7m.idstore.protocol.user.cb;

import com.io7m.cedarbridge.runtime.api.CBDeserializeType;
import com.io7m.cedarbridge.runtime.api.CBDeserializerMethod;
import com.io7m.cedarbridge.runtime.api.CBOptionType;
import com.io7m.cedarbridge.runtime.api.CBSerializableType;
import com.io7m.cedarbridge.runtime.api.CBSerializationContextType;
import com.io7m.cedarbridge.runtime.api.CBSerializeType;
import com.io7m.cedarbridge.runtime.api.CBSerializerMethod;
import com.io7m.cedarbridge.runtime.api.CBString;
import com.io7m.cedarbridge.runtime.time.CBOffsetDateTime;

import java.io.IOException;
import java.util.Objects;

/**
 * A user's password as carried inside IdU1User. A password with no expiry holds an empty option,
 * never null.
 */
public record IdU1Password(
  CBString fieldAlgorithm,
  CBString fieldHash,
  CBString fieldSalt,
  CBOptionType<CBOffsetDateTime> fieldExpires)
  implements CBSerializableType
{
  /**
   * All four fields are required.
   */
  public IdU1Password
  {
    Objects.requireNonNull(fieldAlgorithm, "fieldAlgorithm");
    Objects.requireNonNull(fieldHash, "fieldHash");
    Objects.requireNonNull(fieldSalt, "fieldSalt");
    Objects.requireNonNull(fieldExpires, "fieldExpires");
  }

  @CBSerializerMethod
  public static void serialize(
    final CBSerializationContextType context,
    final IdU1Password value)
    throws IOException
  {
    {
      // Binds the time serializer for the option's contained value.
      final var expiresSerial =
        (CBSerializeType<CBOptionType<CBOffsetDateTime>>)
          (CBSerializationContextType c, CBOptionType<CBOffsetDateTime> v) -> {
            // CBOffsetDateTime::serialize is passed in for the contained time value, so the option
            // code needs no knowledge of that type.
            CBOptionType.serialize(
              c,
              v,
                CBOffsetDateTime::serialize
            );
          };

      {
        // Fields are written in the order algorithm, hash, salt, expires. Deserialize reads them
        // in this same order.
        context.begin("algorithm");
        CBString.serialize(context, value.fieldAlgorithm);
        context.end("algorithm");
      }
      {
        context.begin("hash");
        CBString.serialize(context, value.fieldHash);
        context.end("hash");
      }
      {
        context.begin("salt");
        CBString.serialize(context, value.fieldSalt);
        context.end("salt");
      }
      {
        context.begin("expires");
        // Goes through expiresSerial rather than a direct call because the option needs its
        // contained serializer supplied; an empty option is written here as well as a present one.
        expiresSerial.execute(context, value.fieldExpires);
        context.end("expires");
      }
    }
  }

  @CBDeserializerMethod
  public static IdU1Password deserialize(
    final CBSerializationContextType context)
    throws IOException
  {
    // Mirrors expiresSerial and must use the same contained type.
    final var expiresParser =
      (CBDeserializeType<CBOptionType<CBOffsetDateTime>>)
        c -> {
          return CBOptionType.deserialize(
            c,
              CBOffsetDateTime::deserialize
          );
        };

    // Each field is read into a final local first, so the constructor runs once with all four
    // values and its null checks cover the decoded result.
    final CBString fieldAlgorithm;
    {
      context.begin("algorithm");
      fieldAlgorithm = CBString.deserialize(context);
      context.end("algorithm");
    }
    final CBString fieldHash;
    {
      context.begin("hash");
      fieldHash = CBString.deserialize(context);
      context.end("hash");
    }
    final CBString fieldSalt;
    {
      context.begin("salt");
      fieldSalt = CBString.deserialize(context);
      context.end("salt");
    }
    final CBOptionType<CBOffsetDateTime> fieldExpires;
    {
      context.begin("expires");
      fieldExpires = expiresParser.execute(context);
      context.end("expires");
    }
    return new IdU1Password(
      fieldAlgorithm,
      fieldHash,
      fieldSalt,
      fieldExpires
    );
  }
}
