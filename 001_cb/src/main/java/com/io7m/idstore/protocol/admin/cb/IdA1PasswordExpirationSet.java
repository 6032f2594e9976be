/*
 * Encodes a three-way choice for a password's expiry (refresh, clear, or set to a given time) as a
 * tagged value. The interface-level serialize writes a variant index and then calls the matching
 * case's serializer. deserialize reads the index and dispatches to that case's deserializer, so
 * both sides must agree on the index table. Only Specific carries a payload; the other two cases
 * are identified by their index alone.
 */
package com.io7m.idstore.protocol.admin.cb;

import com.io7m.cedarbridge.runtime.api.CBDeserializerMethod;
import com.io7m.cedarbridge.runtime.api.CBSerializableType;
import com.io7m.cedarbridge.runtime.api.CBSerializationContextType;
import com.io7m.cedarbridge.runtime.api.CBSerializerMethod;
import com.io7m.cedarbridge.runtime.time.CBOffsetDateTime;

import java.io.IOException;
import java.util.Objects;

/**
 * A request to set the expiration time of the password.
 */

public sealed interface IdA1PasswordExpirationSet extends CBSerializableType
{
  /**
   * A request to refresh the expiration time of the password.
   */

  record Refresh() implements IdA1PasswordExpirationSet
  {
    @CBSerializerMethod
    public static void serialize(
      final CBSerializationContextType $context,
      final IdA1PasswordExpirationSet.Refresh value)
      throws IOException
    {
      // No data is written for this case.
    }

    /**
     * Reads nothing; the variant index already consumed by the outer deserializer is the whole
     * encoding of this case.
     */
    @CBDeserializerMethod
    public static IdA1PasswordExpirationSet.Refresh deserialize(
      final CBSerializationContextType $context)
      throws IOException
    {
      return new IdA1PasswordExpirationSet.Refresh();
    }
  }

  /**
   * A request to unset the expiration time of the password.
   */

  record Never() implements IdA1PasswordExpirationSet
  {
    @CBSerializerMethod
    public static void serialize(
      final CBSerializationContextType $context,
      final IdA1PasswordExpirationSet.Never value)
      throws IOException
    {
      // No data is written for this case.
    }

    @CBDeserializerMethod
    public static IdA1PasswordExpirationSet.Never deserialize(
      final CBSerializationContextType $context)
      throws IOException
    {
      return new IdA1PasswordExpirationSet.Never();
    }
  }

  /**
   * A request to set a specific expiration time of {@code time} for the
   * password.
   *
   * @param fieldTime The time to set.
   */

  record Specific(
    CBOffsetDateTime fieldTime)
    implements IdA1PasswordExpirationSet
  {
    /**
     * A Specific without a time is rejected with a NullPointerException, including one built
     * during deserialization.
     */
    public Specific
    {
      Objects.requireNonNull(fieldTime, "fieldTime");
    }

    @CBSerializerMethod
    public static void serialize(
      final CBSerializationContextType $context,
      final IdA1PasswordExpirationSet.Specific value)
      throws IOException
    {
      $context.begin("time");
      CBOffsetDateTime.serialize($context, value.fieldTime);
      $context.end("time");
    }

    @CBDeserializerMethod
    public static IdA1PasswordExpirationSet.Specific deserialize(
      final CBSerializationContextType $context)
      throws IOException
    {
      $context.begin("time");
      final var time = CBOffsetDateTime.deserialize($context);
      $context.end("time");

      return new IdA1PasswordExpirationSet.Specific(time);
    }
  }

  /**
   * The indices here differ from declaration order: Never is 0, Refresh is 1, Specific is 2.
   * Changing any of them breaks decoding of data written with the old table. For example, a
   * Specific value writes index 2, followed by its time under the name time.
   */
  @CBSerializerMethod
  static void serialize(
    final CBSerializationContextType $context,
    final IdA1PasswordExpirationSet value)
    throws IOException
  {
    if (value instanceof Never never) {
      $context.writeVariantIndex(0);
      Never.serialize($context, never);
      return;
    }
    if (value instanceof Refresh refresh) {
      $context.writeVariantIndex(1);
      Refresh.serialize($context, refresh);
      return;
    }
    if (value instanceof Specific specific) {
      $context.writeVariantIndex(2);
      Specific.serialize($context, specific);
      return;
    }

    // The interface is sealed to the three records in this file, so this runs only if a further
    // case is added without an index here.
    throw $context.errorUnrecognizedVariantCaseClass(
      IdA1PasswordExpirationSet.class,
      value.getClass());
  }

  @CBDeserializerMethod
  static IdA1PasswordExpirationSet deserialize(
    final CBSerializationContextType $context)
    throws IOException
  {
    // The index is read before any case data because serialize writes it first. An index outside 0
    // to 2 makes the context build an error, which is thrown instead of returning a value.
    final var index = $context.readVariantIndex();
    return switch (index) {
      case 0 -> Never.deserialize($context);
      case 1 -> Refresh.deserialize($context);
      case 2 -> Specific.deserialize($context);
      default -> throw
        $context.errorUnrecognizedVariantIndex(
          IdA1PasswordExpirationSet.class,
          index);
    };
  }
}
