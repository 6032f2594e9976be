/*
 * Turns a user summary into a sequence of named fields and back: a UUID id, the idName and
 * realName strings, and the timeCreated and timeUpdated timestamps. serialize writes each
 * component between a begin and end call carrying its wire name. deserialize reads the components
 * in the same order and hands them to the constructor. Both methods list the fields identically,
 * so a change to one sequence has to be made to the other.
 */
package com.io7m.idstore.protocol.admin.cb;

import com.io7m.cedarbridge.runtime.api.CBDeserializerMethod;
import com.io7m.cedarbridge.runtime.api.CBSerializableType;
import com.io7m.cedarbridge.runtime.api.CBSerializationContextType;
import com.io7m.cedarbridge.runtime.api.CBSerializerMethod;
import com.io7m.cedarbridge.runtime.api.CBString;
import com.io7m.cedarbridge.runtime.api.CBUUID;

import java.io.IOException;
import java.util.Objects;

/**
 * Summary of a user as sent over the admin protocol. Every component is required, so the
 * constructor rejects null for each one.
 */
public record IdA1UserSummary(
  CBUUID fieldId,
  CBString fieldIdName,
  CBString fieldRealName,
  IdA1TimestampUTC fieldTimeCreated,
  IdA1TimestampUTC fieldTimeUpdated)
  implements CBSerializableType
{
  public IdA1UserSummary
  {
    // Checks run in declaration order, so when several components are null the exception names
    // fieldId first.
    Objects.requireNonNull(fieldId, "fieldId");
    Objects.requireNonNull(fieldIdName, "fieldIdName");
    Objects.requireNonNull(fieldRealName, "fieldRealName");
    Objects.requireNonNull(fieldTimeCreated, "fieldTimeCreated");
    Objects.requireNonNull(fieldTimeUpdated, "fieldTimeUpdated");
  }

  @CBSerializerMethod
  public static void serialize(
    final CBSerializationContextType $context,
    final IdA1UserSummary $x)
    throws IOException
  {
    // Each field sits in its own begin and end pair with matching names, and the pairs do not
    // nest.
    $context.begin("id");
    CBUUID.serialize($context, $x.fieldId);
    $context.end("id");

    $context.begin("idName");
    CBString.serialize($context, $x.fieldIdName);
    $context.end("idName");

    $context.begin("realName");
    CBString.serialize($context, $x.fieldRealName);
    $context.end("realName");

    $context.begin("timeCreated");
    IdA1TimestampUTC.serialize($context, $x.fieldTimeCreated);
    $context.end("timeCreated");

    $context.begin("timeUpdated");
    IdA1TimestampUTC.serialize($context, $x.fieldTimeUpdated);
    $context.end("timeUpdated");
  }

  /**
   * Every component is read into a local first and the record is built last, so an IOException
   * part way through returns no partial summary.
   */
  @CBDeserializerMethod
  public static IdA1UserSummary deserialize(
    final CBSerializationContextType $context)
    throws IOException
  {
    $context.begin("id");
    final var id = CBUUID.deserialize($context);
    $context.end("id");

    $context.begin("idName");
    final var idName = CBString.deserialize($context);
    $context.end("idName");

    $context.begin("realName");
    final var realName = CBString.deserialize($context);
    $context.end("realName");

    $context.begin("timeCreated");
    final var timeCreated = IdA1TimestampUTC.deserialize($context);
    $context.end("timeCreated");

    $context.begin("timeUpdated");
    final var timeUpdated = IdA1TimestampUTC.deserialize($context);
    $context.end("timeUpdated");

    return new IdA1UserSummary(id, idName, realName, timeCreated, timeUpdated);
  }
}
