/*
 * Checks user protocol messages against ProtocolIdUv1Serializer, both for faithful round trips and
 * for rejecting bad input. encode writes one message to a byte array, and roundTrip decodes each
 * encoding and compares it with the original. The helpers user, time and error build nested sample
 * records. Each round-trip test passes a group of related commands and responses, while the last
 * two tests alter the encoded bytes by hand to reach the error paths.
 */
package com.io7m.idstore.protocol.user.cb;

import com.io7m.cedarbridge.runtime.api.CBIntegerUnsigned32;
import com.io7m.cedarbridge.runtime.api.CBIntegerUnsigned8;
import com.io7m.cedarbridge.runtime.api.CBList;
import com.io7m.cedarbridge.runtime.api.CBMap;
import com.io7m.cedarbridge.runtime.api.CBOptionType;
import com.io7m.cedarbridge.runtime.api.CBSerializationContextStream;
import com.io7m.cedarbridge.runtime.api.CBString;
import com.io7m.cedarbridge.runtime.api.CBUUID;
import com.io7m.cedarbridge.runtime.time.CBOffsetDateTime;
import org.junit.jupiter.api.Test;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * Every user message goes through ProtocolIdUv1Serializer into bytes and back.
 */

public final class ProtocolIdUv1SerializerTest
{
  private static final ProtocolIdUv1Serializer SERIALIZER =
    new ProtocolIdUv1Serializer();
  private static final CBUUID REQUEST =
    new CBUUID(UUID.fromString("6f1d5b9e-7c1a-4d3b-9a55-0c2f00000001"));

  private static byte[] encode(
    final ProtocolIdUv1Type message)
    throws IOException
  {
    final var bytes = new ByteArrayOutputStream();
    SERIALIZER.serialize(CBSerializationContextStream.ofOutput(bytes), message);
    return bytes.toByteArray();
  }

  private static void roundTrip(
    final ProtocolIdUv1Type... messages)
    throws IOException
  {
    for (final var message : messages) {
      final var input = new ByteArrayInputStream(encode(message));
      final var decoded =
        SERIALIZER.deserialize(CBSerializationContextStream.ofInput(input));
      assertEquals(message, decoded);
      // Checks that decoding consumed every byte encode wrote; a deserializer that reads fewer
      // fields than serialize writes could still pass the equality check but fails here.
      assertEquals(0, input.available(), "bytes left after " + message);
    }
  }

  private static CBString s(final String text)
  {
    return new CBString(text);
  }

  /**
   * Builds a timestamp that differs only by its day argument, so time(1) and time(2) give the user
   * two distinct timestamps.
   */
  private static IdU1TimestampUTC time(final int day)
  {
    return new IdU1TimestampUTC(
      new CBIntegerUnsigned32(2026L),
      new CBIntegerUnsigned8(11),
      new CBIntegerUnsigned8(day),
      new CBIntegerUnsigned8(8),
      new CBIntegerUnsigned8(30),
      new CBIntegerUnsigned8(15),
      new CBIntegerUnsigned32(250L));
  }

  /**
   * The flag chooses a present or an absent expiry, so the tests cover both option cases in
   * IdU1Password; testLoginAndSelf uses true for the login response and false for the self
   * response.
   */
  private static IdU1User user(final boolean expires)
  {
    final CBOptionType<CBOffsetDateTime> expiry =
      expires
        ? new CBOptionType.Some<>(new CBOffsetDateTime(
        OffsetDateTime.of(2027, 3, 4, 5, 6, 7, 8, ZoneOffset.ofHours(2))))
        : new CBOptionType.None<>();
    return new IdU1User(
      new CBUUID(UUID.fromString("0b7f4c52-3f3e-4c1e-8d8e-000000000002")),
      s("bob"),
      s("Bob Dobbs"),
      new CBList<>(List.of(s("bob@example.com"), s("bob@example.org"))),
      time(1),
      time(2),
      new IdU1Password(s("PBKDF2"), s("AB12"), s("CD34"), expiry));
  }

  /**
   * Only the blame, the attributes and the action vary; the request ID and the two message strings
   * are fixed.
   */
  private static IdU1ResponseError error(
    final IdU1ResponseBlame blame,
    final Map<CBString, CBString> attributes,
    final CBOptionType<CBString> action)
  {
    return new IdU1ResponseError(
      REQUEST, s("error-email-verification-nonexistent"), s("No such token."),
      new CBMap<>(attributes), action, blame);
  }

  @Test
  public void testLoginAndSelf()
    throws IOException
  {
    // The second login uses an empty password and an empty metadata map, so that empty values are
    // checked as well as populated ones.
    roundTrip(
      new IdU1CommandLogin(
        s("bob"), s("pa55"), new CBMap<>(Map.of(s("agent"), s("cli")))),
      new IdU1CommandLogin(s("bob"), s(""), new CBMap<>(Map.of())),
      new IdU1CommandUserSelf(),
      new IdU1ResponseLogin(REQUEST, user(true)),
      new IdU1ResponseUserSelf(REQUEST, user(false)));
  }

  @Test
  public void testEmailAdd()
    throws IOException
  {
    roundTrip(
      new IdU1CommandEmailAddBegin(s("bob@example.net")),
      new IdU1ResponseEmailAddBegin(REQUEST),
      new IdU1CommandEmailAddPermit(s("5E1F0A")),
      new IdU1ResponseEmailAddPermit(REQUEST),
      new IdU1CommandEmailAddDeny(s("77AB09")),
      new IdU1ResponseEmailAddDeny(REQUEST));
  }

  @Test
  public void testEmailRemove()
    throws IOException
  {
    roundTrip(
      new IdU1CommandEmailRemoveBegin(s("bob@example.org")),
      new IdU1ResponseEmailRemoveBegin(REQUEST),
      new IdU1CommandEmailRemovePermit(s("0C0FFE")),
      new IdU1ResponseEmailRemovePermit(REQUEST),
      new IdU1CommandEmailRemoveDeny(s("BADF00")),
      new IdU1ResponseEmailRemoveDeny(REQUEST));
  }

  @Test
  public void testUpdates()
    throws IOException
  {
    roundTrip(
      new IdU1CommandPasswordUpdate(s("n3w-pa55")),
      new IdU1CommandRealnameUpdate(s("J. R. Dobbs")),
      new IdU1ResponseUserUpdate(REQUEST, user(true)));
  }

  @Test
  public void testErrors()
    throws IOException
  {
    // One error has client blame, two attributes and a present action; the other has server blame,
    // no attributes and an absent action, so both blame indices and both option cases are
    // exercised.
    roundTrip(
      error(
        new IdU1ResponseBlame.BlameClient(),
        Map.of(s("token"), s("5E1F0A"), s("email"), s("bob@example.net")),
        new CBOptionType.Some<>(s("Ask for a new token."))),
      error(
        new IdU1ResponseBlame.BlameServer(),
        Map.of(),
        new CBOptionType.None<>()));
  }

  @Test
  public void testUnrecognizedIndex()
    throws IOException
  {
    final var bytes = encode(new IdU1CommandUserSelf());
    // A message with no fields encodes as its variant index alone, so this replaces that index
    // with 20, written big-endian as ByteBuffer does by default; the error must name
    // ProtocolIdUv1Type and that index.
    ByteBuffer.wrap(bytes).putInt(0, 20);
    final var ex = assertThrows(IOException.class, () -> {
      SERIALIZER.deserialize(
        CBSerializationContextStream.ofInput(new ByteArrayInputStream(bytes)));
    });
    assertTrue(ex.getMessage().contains("ProtocolIdUv1Type"), ex.getMessage());
    assertTrue(ex.getMessage().contains("20"), ex.getMessage());
  }

  @Test
  public void testStringsNotValidUnicode()
    throws IOException
  {
    final var bytes = encode(new IdU1CommandPasswordUpdate(s("pa55")));
    // The last four bytes are the UTF-8 content of "pa55"; setting the first of them to 0xff, a
    // byte that never appears in UTF-8, must make decoding fail with a message that names UTF-8.
    bytes[bytes.length - 4] = (byte) 0xff;
    final var ex = assertThrows(IOException.class, () -> {
      SERIALIZER.deserialize(
        CBSerializationContextStream.ofInput(new ByteArrayInputStream(bytes)));
    });
    assertTrue(ex.getMessage().contains("UTF-8"), ex.getMessage());

    assertThrows(IOException.class, () -> {
      encode(new IdU1CommandPasswordUpdate(s("pa\uD83D")));
    });
  }
}
