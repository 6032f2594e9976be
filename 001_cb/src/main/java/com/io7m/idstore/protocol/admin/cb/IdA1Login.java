/*
 * Records one login event: the user's UUID, a UTC timestamp, and two strings for host and agent.
 * Unlike the command records, it implements only CBSerializableType, which satisfies the element
 * bound of IdA1Page. serialize and deserialize handle the four fields in the order user, time,
 * host, agent.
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

public record IdA1Login(
  CBUUID fieldUser,
  IdA1TimestampUTC fieldTime,
  CBString fieldHost,
  CBString fieldAgent)
  implements CBSerializableType
{
  /**
   * All four components must be non-null, and unlike the credentials command no field is wrapped
   * in an option.
   */
  public IdA1Login
  {
    Objects.requireNonNull(
      fieldUser,
      "fieldUser");
    Objects.requireNonNull(
      fieldTime,
      "fieldTime");
    Objects.requireNonNull(
      fieldHost,
      "fieldHost");
    Objects.requireNonNull(
      fieldAgent,
      "fieldAgent");
  }

  @CBSerializerMethod
  public static void serialize(
    final CBSerializationContextType $context,
    final IdA1Login $x)
    throws IOException
  {
    $context.begin("user");
    CBUUID.serialize($context, $x.fieldUser);
    $context.end("user");
    // Timestamp encoding is left to IdA1TimestampUTC, nested between the "time" begin and end.
    $context.begin("time");
    IdA1TimestampUTC.serialize($context, $x.fieldTime);
    $context.end("time");
    $context.begin("host");
    CBString.serialize($context, $x.fieldHost);
    $context.end("host");
    $context.begin("agent");
    CBString.serialize($context, $x.fieldAgent);
    $context.end("agent");
  }

  @CBDeserializerMethod
  public static IdA1Login deserialize(
    final CBSerializationContextType $context)
    throws IOException
  {
    $context.begin("user");
    final var user = CBUUID.deserialize($context);
    $context.end("user");
    $context.begin("time");
    final var time = IdA1TimestampUTC.deserialize($context);
    $context.end("time");
    // host and agent are both plain strings, so only their position tells them apart, and this
    // read order must stay host then agent to match serialize.
    $context.begin("host");
    final var host = CBString.deserialize($context);
    $context.end("host");
    $context.begin("agent");
    final var agent = CBString.deserialize($context);
    $context.end("agent");
    return new IdA1Login(user, time, host, agent);
  }
}
