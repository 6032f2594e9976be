/*
 * Checks that admin protocol messages come back unchanged after being encoded to bytes and decoded
 * again. Small factory helpers build sample records from fixed values, and a boolean argument
 * picks the present or absent branch of an optional part. Each test hands its messages to
 * roundTrip. roundTrip serializes each message through ProtocolIdAv1Type into a byte array,
 * decodes that array and compares the result with the original. The last test overwrites the
 * leading bytes of an encoded message and checks that decoding fails with a message naming the bad
 * index.
 */
package com.io7m.idstore.protocol.admin.cb;

import com.io7m.cedarbridge.runtime.api.CBBooleanType;
import com.io7m.cedarbridge.runtime.api.CBIntegerUnsigned16;
import com.io7m.cedarbridge.runtime.api.CBIntegerUnsigned32;
import com.io7m.cedarbridge.runtime.api.CBIntegerUnsigned64;
import com.io7m.cedarbridge.runtime.api.CBIntegerUnsigned8;
import com.io7m.cedarbridge.runtime.api.CBList;
import com.io7m.cedarbridge.runtime.api.CBMap;
import com.io7m.cedarbridge.runtime.api.CBOptionType;
import com.io7m.cedarbridge.runtime.api.CBSerializableType;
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
 * Every admin message goes through ProtocolIdAv1Type into bytes and back.
 */

public final class ProtocolIdAv1Test
{
  /**
   * Request id used in every response and error. Its low half, 1000, is well above the ids 1 to 5
   * that the samples use, so a response's request id can't be confused with a record id.
   */
  private static final CBUUID REQUEST = id(1000);

  /**
   * Writes only the message itself, with no framing around it. Its output is exactly what
   * deserialize must read back.
   */
  private static byte[] encode(
    final ProtocolIdAv1Type message)
    throws IOException
  {
    final var bytes = new ByteArrayOutputStream();
    ProtocolIdAv1Type.serialize(
      CBSerializationContextStream.ofOutput(bytes), message);
    return bytes.toByteArray();
  }

  /**
   * Each message is checked on its own, so a failure names the first message whose decoding
   * differs.
   */
  private static void roundTrip(
    final ProtocolIdAv1Type... messages)
    throws IOException
  {
    for (final var message : messages) {
      // A fresh stream per message keeps bytes left over from one message from leaking into the
      // next decode.
      final var input = new ByteArrayInputStream(encode(message));
      final var decoded = ProtocolIdAv1Type.deserialize(
        CBSerializationContextStream.ofInput(input));
      // Relies on record equals, so every nested field, list order and option branch must match
      // the original.
      assertEquals(message, decoded);
      // Equality alone would not catch a deserializer that reads fewer bytes than serialize wrote.
      // Requiring zero bytes left proves both sides agree on the exact length.
      assertEquals(0, input.available(), "bytes left after " + message);
    }
  }

  /**
   * High half fixed at 0x1234 and low half set to n, so distinct n always give distinct ids. For
   * example, id(2) and id(5) differ only in the low half.
   */
  private static CBUUID id(final long n)
  {
    return new CBUUID(new UUID(0x1234L, n));
  }

  private static CBString s(final String text)
  {
    return new CBString(text);
  }

  private static <T> CBList<T> list(final List<T> values)
  {
    return new CBList<>(values);
  }

  private static <T> CBOptionType<T> some(final T value)
  {
    return new CBOptionType.Some<>(value);
  }

  private static <T> CBOptionType<T> none()
  {
    return new CBOptionType.None<>();
  }

  /**
   * Every field is fixed except the day and second components. Two calls with different arguments
   * therefore give unequal timestamps, which lets created and updated times be told apart after
   * decoding.
   */
  private static IdA1TimestampUTC time(final int day, final int second)
  {
    return new IdA1TimestampUTC(
      new CBIntegerUnsigned32(2026L),
      new CBIntegerUnsigned8(12),
      new CBIntegerUnsigned8(day),
      new CBIntegerUnsigned8(23),
      new CBIntegerUnsigned8(59),
      new CBIntegerUnsigned8(second),
      new CBIntegerUnsigned32(999L));
  }

  /**
   * With expires true, the expiry is present and carries a negative five-hour offset and a
   * sub-second part. This checks that neither the offset nor the fraction is lost. With expires
   * false, the empty option is encoded instead.
   */
  private static IdA1Password password(final boolean expires)
  {
    return new IdA1Password(
      s("PBKDF2WithHmacSHA256:10000:256"),
      s("E4A1B2"),
      s("C0FFEE"),
      expires
        ? some(new CBOffsetDateTime(
        OffsetDateTime.of(2027, 1, 2, 3, 4, 5, 6000, ZoneOffset.ofHours(-5))))
        : none());
  }

  /**
   * Builds an admin with two email addresses and four permissions. The list order must survive
   * decoding, because equality compares the lists element by element.
   */
  private static IdA1Admin admin(final boolean expires)
  {
    return new IdA1Admin(
      id(1),
      s("root"),
      s("Root Admin"),
      list(List.of(s("root@example.com"), s("admin@example.org"))),
      time(1, 2),
      time(3, 4),
      password(expires),
      list(List.of(
        new IdA1AdminPermission.AdminCreate(),
        new IdA1AdminPermission.UserDelete(),
        new IdA1AdminPermission.UserCreate(),
        new IdA1AdminPermission.MaintenanceMode())));
  }

  /**
   * Builds a user like admin, but with one email address and without the permission list.
   */
  private static IdA1User user(final boolean expires)
  {
    return new IdA1User(
      id(2),
      s("alice"),
      s("Alice Liddell"),
      list(List.of(s("alice@example.com"))),
      time(5, 6),
      time(7, 8),
      password(expires));
  }

  /**
   * A ban whose optional expiry is present or absent depending on the flag.
   */
  private static IdA1Ban ban(final boolean expires)
  {
    return new IdA1Ban(
      id(3),
      s("Spam"),
      expires ? some(time(9, 10)) : none());
  }

  private static IdA1TimeRange range()
  {
    return new IdA1TimeRange(time(1, 0), time(31, 59));
  }

  /**
   * The three numbers are fixed. The last, 0xffff_ffff_ff, is 2^40 - 1 = 1099511627775, which does
   * not fit in 32 bits. The page therefore fails to round-trip if the 64-bit field loses its upper
   * bits.
   */
  private static <T extends CBSerializableType> IdA1Page<T> page(
    final List<T> items)
  {
    return new IdA1Page<>(
      list(items),
      new CBIntegerUnsigned32(2L),
      new CBIntegerUnsigned32(7L),
      new CBIntegerUnsigned64(0xffff_ffff_ffL));
  }

  /**
   * Builds an error carrying a two-entry attribute map, the caller's blame variant and the
   * caller's optional suggested action. testErrors covers both blame variants, each paired with
   * one option branch.
   */
  private static IdA1ResponseError error(
    final IdA1ResponseBlame blame,
    final CBOptionType<CBString> action)
  {
    return new IdA1ResponseError(
      REQUEST,
      s("error-security-policy-denied"),
      s("Operation not permitted."),
      new CBMap<>(Map.of(s("user"), s("alice"), s("op"), s("delete"))),
      action,
      blame);
  }

  @Test
  public void testLogin()
    throws IOException
  {
    // The second login uses an empty user name, an empty map, and a password of two non-ASCII
    // characters whose UTF-8 form is five bytes. This exercises any place where character counts
    // and byte counts differ.
    roundTrip(
      new IdA1CommandLogin(
        s("root"),
        s("12345678"),
        new CBMap<>(Map.of(s("host"), s("workstation"), s("agent"), s("cli")))),
      new IdA1CommandLogin(s(""), s("ü€"), new CBMap<>(Map.of())),
      new IdA1ResponseLogin(REQUEST, admin(true)),
      new IdA1ResponseLogin(REQUEST, admin(false)));
  }

  @Test
  public void testAdminAccounts()
    throws IOException
  {
    // A three-element permission list, different from the one inside admin, used by the first
    // create command.
    final var permissions = list(List.<IdA1AdminPermission>of(
      new IdA1AdminPermission.AdminRead(),
      new IdA1AdminPermission.AdminWriteEmailSelf(),
      new IdA1AdminPermission.AuditRead()));

    // Covers each option branch for optional ids, credential fields and lookups, all three
    // password expiration variants, and an empty permission list.
    roundTrip(
      new IdA1CommandAdminCreate(
        some(id(4)), s("bob"), s("Bob"), s("bob@example.com"), password(true),
        permissions),
      new IdA1CommandAdminCreate(
        none(), s("eve"), s("Eve"), s("eve@example.com"), password(false),
        list(List.of())),
      new IdA1ResponseAdminCreate(REQUEST, admin(true)),
      new IdA1CommandAdminGet(id(4)),
      new IdA1CommandAdminGetByEmail(s("bob@example.com")),
      new IdA1ResponseAdminGet(REQUEST, some(admin(false))),
      new IdA1ResponseAdminGet(REQUEST, none()),
      new IdA1CommandAdminDelete(id(4)),
      new IdA1ResponseAdminDelete(REQUEST),
      new IdA1CommandAdminSelf(),
      new IdA1ResponseAdminSelf(REQUEST, admin(true)),
      new IdA1CommandAdminUpdateCredentials(
        id(4), some(s("robert")), some(s("Robert")), some(password(true))),
      new IdA1CommandAdminUpdateCredentials(id(4), none(), none(), none()),
      new IdA1ResponseAdminUpdate(REQUEST, admin(false)),
      new IdA1CommandAdminUpdatePasswordExpiration(
        id(4), new IdA1PasswordExpirationSet.Refresh()),
      new IdA1CommandAdminUpdatePasswordExpiration(
        id(4), new IdA1PasswordExpirationSet.Never()),
      new IdA1CommandAdminUpdatePasswordExpiration(
        id(4), new IdA1PasswordExpirationSet.Specific(
        new CBOffsetDateTime(OffsetDateTime.of(
          2030, 6, 7, 8, 9, 10, 0, ZoneOffset.UTC)))),
      new IdA1CommandAdminEmailAdd(id(4), s("b@example.org")),
      new IdA1CommandAdminEmailRemove(id(4), s("b@example.org")),
      new IdA1CommandAdminPermissionGrant(
        id(4), new IdA1AdminPermission.AdminWritePermissions()),
      new IdA1CommandAdminPermissionRevoke(
        id(4), new IdA1AdminPermission.UserWriteCredentials()));
  }

  /**
   * Mirrors the admin account cases for users, plus login history with two entries and with none.
   * The credential updates mix present and absent fields, so no single pattern of options is the
   * only one tested.
   */
  @Test
  public void testUsers()
    throws IOException
  {
    roundTrip(
      new IdA1CommandUserCreate(
        some(id(5)), s("carol"), s("Carol"), s("carol@example.com"),
        password(true)),
      new IdA1CommandUserCreate(
        none(), s("dave"), s("Dave"), s("dave@example.com"), password(false)),
      new IdA1ResponseUserCreate(REQUEST, user(true)),
      new IdA1CommandUserGet(id(5)),
      new IdA1CommandUserGetByEmail(s("carol@example.com")),
      new IdA1ResponseUserGet(REQUEST, some(user(false))),
      new IdA1ResponseUserGet(REQUEST, none()),
      new IdA1CommandUserDelete(id(5)),
      new IdA1ResponseUserDelete(REQUEST),
      new IdA1CommandUserUpdateCredentials(
        id(5), some(s("caroline")), none(), some(password(false))),
      new IdA1CommandUserUpdateCredentials(
        id(5), none(), some(s("Caroline")), none()),
      new IdA1ResponseUserUpdate(REQUEST, user(true)),
      new IdA1CommandUserUpdatePasswordExpiration(
        id(5), new IdA1PasswordExpirationSet.Refresh()),
      new IdA1CommandUserUpdatePasswordExpiration(
        id(5), new IdA1PasswordExpirationSet.Never()),
      new IdA1CommandUserUpdatePasswordExpiration(
        id(5), new IdA1PasswordExpirationSet.Specific(
        new CBOffsetDateTime(OffsetDateTime.of(
          2031, 1, 1, 0, 0, 0, 0, ZoneOffset.ofHoursMinutes(5, 30))))),
      new IdA1CommandUserEmailAdd(id(5), s("c@example.org")),
      new IdA1CommandUserEmailRemove(id(5), s("c@example.org")),
      new IdA1CommandUserLoginHistory(id(5)),
      new IdA1ResponseUserLoginHistory(REQUEST, list(List.of(
        new IdA1Login(id(5), time(1, 1), s("10.0.0.1"), s("curl")),
        new IdA1Login(id(5), time(2, 2), s("::1"), s("firefox"))))),
      new IdA1ResponseUserLoginHistory(REQUEST, list(List.of())));
  }

  /**
   * Admin and user ban messages share the ban helper, and the expiry flag alternates so both
   * option branches appear on each side.
   */
  @Test
  public void testBans()
    throws IOException
  {
    roundTrip(
      new IdA1CommandAdminBanCreate(ban(true)),
      new IdA1ResponseAdminBanCreate(REQUEST, ban(false)),
      new IdA1CommandAdminBanGet(id(3)),
      new IdA1ResponseAdminBanGet(REQUEST, some(ban(true))),
      new IdA1ResponseAdminBanGet(REQUEST, none()),
      new IdA1CommandAdminBanDelete(id(3)),
      new IdA1ResponseAdminBanDelete(REQUEST),
      new IdA1CommandUserBanCreate(ban(false)),
      new IdA1ResponseUserBanCreate(REQUEST, ban(true)),
      new IdA1CommandUserBanGet(id(3)),
      new IdA1ResponseUserBanGet(REQUEST, some(ban(false))),
      new IdA1ResponseUserBanGet(REQUEST, none()),
      new IdA1CommandUserBanDelete(id(3)),
      new IdA1ResponseUserBanDelete(REQUEST));
  }

  /**
   * Builds shared pages and orderings once, then reuses them across the begin, next and previous
   * variants of each search.
   */
  @Test
  public void testSearches()
    throws IOException
  {
    final var admins = page(List.of(
      new IdA1AdminSummary(id(1), s("root"), s("Root"), time(1, 1), time(2, 2)),
      new IdA1AdminSummary(id(4), s("bob"), s("Bob"), time(3, 3), time(4, 4))));
    final var users = page(List.of(
      new IdA1UserSummary(id(2), s("alice"), s("Alice"), time(5, 5), time(6, 6))));
    // The first event's id is -1L, which sets all 64 bits, so the round trip carries the largest
    // bit pattern the field can hold.
    final var audit = page(List.of(
      new IdA1AuditEvent(
        new CBIntegerUnsigned64(-1L), id(1), time(7, 7), s("USER_CREATED"),
        new CBMap<>(Map.of(s("user"), s("alice")))),
      new IdA1AuditEvent(
        new CBIntegerUnsigned64(2L), id(2), time(8, 8), s("USER_LOGGED_IN"),
        new CBMap<>(Map.of()))));
    final var adminOrder = new IdA1AdminColumnOrdering(
      new IdA1AdminColumn.ByTimeUpdated(), new CBBooleanType(false));
    final var userOrder = new IdA1UserColumnOrdering(
      new IdA1UserColumn.ByRealName(), new CBBooleanType(true));
    // 65535 is the largest unsigned 16-bit value. The audit search further down uses 0, so both
    // ends of the limit's range are encoded.
    final var limit = new CBIntegerUnsigned16(65535);

    // Includes an empty page and both branches of each optional name or type filter.
    roundTrip(
      new IdA1CommandAdminSearchBegin(new IdA1AdminSearchParameters(
        range(), range(), some(s("ro")), adminOrder, limit)),
      new IdA1CommandAdminSearchBegin(new IdA1AdminSearchParameters(
        range(), range(), none(), new IdA1AdminColumnOrdering(
        new IdA1AdminColumn.ByIDName(), new CBBooleanType(true)), limit)),
      new IdA1CommandAdminSearchNext(),
      new IdA1CommandAdminSearchPrevious(),
      new IdA1ResponseAdminSearchBegin(REQUEST, admins),
      new IdA1ResponseAdminSearchNext(REQUEST, admins),
      new IdA1ResponseAdminSearchPrevious(REQUEST, page(List.of())),
      new IdA1CommandAdminSearchByEmailBegin(new IdA1AdminSearchByEmailParameters(
        range(), range(), s("@example"), adminOrder, limit)),
      new IdA1CommandAdminSearchByEmailNext(),
      new IdA1CommandAdminSearchByEmailPrevious(),
      new IdA1ResponseAdminSearchByEmailBegin(REQUEST, admins),
      new IdA1ResponseAdminSearchByEmailNext(REQUEST, admins),
      new IdA1ResponseAdminSearchByEmailPrevious(REQUEST, admins),
      new IdA1CommandUserSearchBegin(new IdA1UserSearchParameters(
        range(), range(), some(s("al")), userOrder, limit)),
      new IdA1CommandUserSearchBegin(new IdA1UserSearchParameters(
        range(), range(), none(), new IdA1UserColumnOrdering(
        new IdA1UserColumn.ByTimeCreated(), new CBBooleanType(false)), limit)),
      new IdA1CommandUserSearchNext(),
      new IdA1CommandUserSearchPrevious(),
      new IdA1ResponseUserSearchBegin(REQUEST, users),
      new IdA1ResponseUserSearchNext(REQUEST, users),
      new IdA1ResponseUserSearchPrevious(REQUEST, users),
      new IdA1CommandUserSearchByEmailBegin(new IdA1UserSearchByEmailParameters(
        range(), range(), s("@example"), userOrder, limit)),
      new IdA1CommandUserSearchByEmailNext(),
      new IdA1CommandUserSearchByEmailPrevious(),
      new IdA1ResponseUserSearchByEmailBegin(REQUEST, users),
      new IdA1ResponseUserSearchByEmailNext(REQUEST, users),
      new IdA1ResponseUserSearchByEmailPrevious(REQUEST, users),
      new IdA1CommandAuditSearchBegin(new IdA1AuditSearchParameters(
        range(), some(s("root")), some(s("USER_CREATED")), limit)),
      new IdA1CommandAuditSearchBegin(new IdA1AuditSearchParameters(
        range(), none(), none(), new CBIntegerUnsigned16(0))),
      new IdA1CommandAuditSearchNext(),
      new IdA1CommandAuditSearchPrevious(),
      new IdA1ResponseAuditSearchBegin(REQUEST, audit),
      new IdA1ResponseAuditSearchNext(REQUEST, audit),
      new IdA1ResponseAuditSearchPrevious(REQUEST, audit));
  }

  /**
   * The mail test token and the maintenance message appear in both the command and the response.
   * The maintenance command is also sent with no message.
   */
  @Test
  public void testMailAndMaintenance()
    throws IOException
  {
    roundTrip(
      new IdA1CommandMailTest(s("ops@example.com"), s("T0K3N")),
      new IdA1ResponseMailTest(REQUEST, s("T0K3N")),
      new IdA1CommandMaintenanceModeSet(some(s("Back at noon."))),
      new IdA1CommandMaintenanceModeSet(none()),
      new IdA1ResponseMaintenanceModeSet(REQUEST, s("Back at noon.")));
  }

  /**
   * The client-blame error carries a suggested action and the server-blame error carries none, so
   * both option branches are covered.
   */
  @Test
  public void testErrors()
    throws IOException
  {
    roundTrip(
      error(new IdA1ResponseBlame.BlameClient(), some(s("Ask an admin."))),
      error(new IdA1ResponseBlame.BlameServer(), none()));
  }

  /**
   * Encodes a message and then overwrites its leading 32-bit value, so decoding has to deal with
   * an index it does not recognize.
   */
  @Test
  public void testUnrecognizedIndex()
    throws IOException
  {
    final var bytes = encode(new IdA1CommandAdminSelf());
    // ByteBuffer writes big-endian by default, so bytes 0 to 3 become 0, 0, 0, 79. This only hits
    // the variant index because serialize writes that index first.
    ByteBuffer.wrap(bytes).putInt(0, 79);
    final var ex = assertThrows(IOException.class, () -> {
      ProtocolIdAv1Type.deserialize(
        CBSerializationContextStream.ofInput(new ByteArrayInputStream(bytes)));
    });
    // The error text must name both the union type and the offending index, so a reader of the
    // exception can find which message failed.
    assertTrue(ex.getMessage().contains("ProtocolIdAv1Type"), ex.getMessage());
    assertTrue(ex.getMessage().contains("79"), ex.getMessage());
  }
}
