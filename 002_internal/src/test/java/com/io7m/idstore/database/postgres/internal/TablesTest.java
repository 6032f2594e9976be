/*
 * Checks the table and record classes against a PostgreSQL database. Before each test, setup
 * connects using the standard PG environment variables, creates a uniquely named schema and points
 * the search path at it. It then runs the bundled schema SQL twice. Each test inserts rows through
 * jOOQ records and reads them back by key or through join paths between tables, comparing them
 * column by column. The rules test checks that check, unique and foreign key constraints refuse
 * bad rows with the expected SQL states. tearDown drops the schema with everything in it and
 * closes the connection.
 */
package com.io7m.idstore.database.postgres.internal;

import com.io7m.idstore.database.postgres.internal.tables.records.AdminsRecord;
import com.io7m.idstore.database.postgres.internal.tables.records.AuditRecord;
import com.io7m.idstore.database.postgres.internal.tables.records.BansRecord;
import com.io7m.idstore.database.postgres.internal.tables.records.EmailVerificationsRecord;
import com.io7m.idstore.database.postgres.internal.tables.records.EmailsRecord;
import com.io7m.idstore.database.postgres.internal.tables.records.LoginHistoryRecord;
import com.io7m.idstore.database.postgres.internal.tables.records.UserIdsRecord;
import com.io7m.idstore.database.postgres.internal.tables.records.UserPasswordResetsRecord;
import com.io7m.idstore.database.postgres.internal.tables.records.UsersRecord;
import org.jooq.DSLContext;
import org.jooq.Record;
import org.jooq.SQLDialect;
import org.jooq.exception.DataAccessException;
import org.jooq.impl.DSL;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;

import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.util.List;
import java.util.UUID;

import static com.io7m.idstore.database.postgres.internal.Tables.ADMINS;
import static com.io7m.idstore.database.postgres.internal.Tables.AUDIT;
import static com.io7m.idstore.database.postgres.internal.Tables.BANS;
import static com.io7m.idstore.database.postgres.internal.Tables.EMAILS;
import static com.io7m.idstore.database.postgres.internal.Tables.EMAIL_VERIFICATIONS;
import static com.io7m.idstore.database.postgres.internal.Tables.LOGIN_HISTORY;
import static com.io7m.idstore.database.postgres.internal.Tables.SCHEMA_VERSION;
import static com.io7m.idstore.database.postgres.internal.Tables.USERS;
import static com.io7m.idstore.database.postgres.internal.Tables.USER_IDS;
import static com.io7m.idstore.database.postgres.internal.Tables.USER_PASSWORD_RESETS;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * The table classes against a fresh schema, made from the shipped SQL, in the PostgreSQL server
 * that the standard PG* variables name.
 */

public final class TablesTest
{
  /**
   * The fractions are 123456 and 6 microseconds. Both sit exactly on PostgreSQL's microsecond
   * timestamp precision, so values read back compare equal to the ones written.
   */
  private static final OffsetDateTime TIME_0 =
    OffsetDateTime.of(2026, 12, 17, 9, 30, 0, 123456000, ZoneOffset.UTC);
  private static final OffsetDateTime TIME_1 =
    OffsetDateTime.of(2027, 1, 2, 3, 4, 5, 6000, ZoneOffset.UTC);

  private Connection connection;
  private String schema;
  private DSLContext context;

  @BeforeEach
  public void setup()
    throws Exception
  {
    final var env = System.getenv();
    // Falls back to a local server and the default database when the variables are unset. PGUSER
    // and PGPASSWORD are passed through as they are, even when absent.
    final var url = "jdbc:postgresql://%s:%s/%s".formatted(
      env.getOrDefault("PGHOST", "127.0.0.1"),
      env.getOrDefault("PGPORT", "5432"),
      env.getOrDefault("PGDATABASE", "postgres"));
    this.connection =
      DriverManager.getConnection(url, env.get("PGUSER"), env.get("PGPASSWORD"));

    final String sql;
    // Resolved relative to the package of Tables, so the script must be packaged next to the
    // generated classes.
    try (var stream = Tables.class.getResourceAsStream("schema.sql")) {
      sql = new String(stream.readAllBytes(), StandardCharsets.UTF_8);
    }

    // Random hex suffix, so concurrent or aborted runs never share tables.
    this.schema = "test_" + UUID.randomUUID().toString().replace("-", "");
    try (var statement = this.connection.createStatement()) {
      statement.execute("CREATE SCHEMA " + this.schema);
      // The tables are unqualified because DefaultSchema has an empty name, so the search path
      // decides which schema every query and the script itself use.
      statement.execute("SET search_path TO " + this.schema);
      statement.execute(sql);
      // The second run makes setup fail unless every statement in the script can be applied over a
      // schema it has already built.
      statement.execute(sql);
    }
    this.context = DSL.using(this.connection, SQLDialect.POSTGRES);
  }

  @AfterEach
  public void tearDown()
    throws Exception
  {
    try (var statement = this.connection.createStatement()) {
      // CASCADE drops the tables and constraints too, so no test leaves anything behind.
      statement.execute("DROP SCHEMA " + this.schema + " CASCADE");
    }
    this.connection.close();
  }

  /**
   * Each account id must first exist in the id table. A user inserted without one is refused with
   * a foreign key violation, as testRules checks.
   */
  private UUID newId()
  {
    final var id = UUID.randomUUID();
    this.context.executeInsert(new UserIdsRecord(id));
    return id;
  }

  private UsersRecord newUser(
    final String name,
    final OffsetDateTime expires)
  {
    // The real name is the upper-cased name and the boolean is false. Any expiry, including null,
    // is stored as given.
    final var user = new UsersRecord(
      this.newId(), name, name.toUpperCase(), TIME_0, TIME_1,
      "PBKDF2", "AA11", "BB22", expires, Boolean.FALSE);
    this.context.executeInsert(user);
    return user;
  }

  private static void assertSameColumns(
    final Record expected,
    final Record actual)
  {
    // Compares every column value in table order, so the two records must come from the same table
    // layout.
    assertEquals(expected.intoList(), actual.intoList());
  }

  private static void assertRefused(
    final String sqlState,
    final Executable executable)
  {
    final var ex = assertThrows(DataAccessException.class, executable);
    assertEquals(sqlState, ex.sqlState(), ex.getMessage());
  }

  @Test
  public void testUsers()
  {
    // One user with no expiry and one with an expiry, so both the null and non-null column
    // round-trip.
    final var alice = this.newUser("alice", null);
    final var bob = this.newUser("bob", TIME_1);
    // The first argument is the owning user and the second, the admin owner, stays null. testRules
    // shows that a row with neither owner is refused.
    this.context.executeInsert(
      new EmailsRecord(alice.getId(), null, "alice@example.com"));
    this.context.executeInsert(
      new EmailsRecord(alice.getId(), null, "a@example.org"));
    this.context.executeInsert(
      new EmailsRecord(bob.getId(), null, "bob@example.com"));

    for (final var user : List.of(alice, bob)) {
      assertSameColumns(
        user,
        this.context.fetchSingle(USERS, USERS.ID.eq(user.getId())));
    }

    // Goes from emails to users through the implicit join path, and sorts so the expected list
    // order is fixed.
    final var emails =
      this.context.select(EMAILS.EMAIL_ADDRESS)
        .from(EMAILS)
        .where(EMAILS.users().ID_NAME.eq("alice"))
        .orderBy(EMAILS.EMAIL_ADDRESS)
        .fetch(EMAILS.EMAIL_ADDRESS);
    assertEquals(List.of("a@example.org", "alice@example.com"), emails);
  }

  @Test
  public void testAdmins()
  {
    final var admin = new AdminsRecord(
      this.newId(), "root", "Root", TIME_0, TIME_1, "PBKDF2", "CC33", "DD44",
      TIME_1, "ADMIN_CREATE,USER_READ", Boolean.FALSE, Boolean.TRUE);
    this.context.executeInsert(admin);
    this.context.executeInsert(
      new EmailsRecord(null, admin.getId(), "root@example.com"));

    assertSameColumns(
      admin,
      this.context.fetchSingle(ADMINS, ADMINS.ID.eq(admin.getId())));

    // One admin with one address, so the join must yield exactly one row.
    final var emails =
      this.context.select(ADMINS.ID_NAME, ADMINS.emails().EMAIL_ADDRESS)
        .from(ADMINS)
        .join(ADMINS.emails())
        .fetch();
    assertEquals(1, emails.size());
    assertEquals("root", emails.get(0).value1());
    assertEquals("root@example.com", emails.get(0).value2());
  }

  @Test
  public void testPerUserTables()
  {
    final var user = this.newUser("carol", null);
    final var id = user.getId();

    // The id is not set, so the database generates it. insert() writes the generated value back
    // into the record, which the comparison below relies on.
    final var audit0 = this.context.newRecord(AUDIT);
    audit0.setUserId(id);
    audit0.setTime(TIME_0);
    audit0.setType("USER_CREATED");
    audit0.insert();
    final var audit1 = this.context.newRecord(AUDIT);
    audit1.setUserId(id);
    audit1.setTime(TIME_1);
    audit1.setType("USER_LOGGED_IN");
    audit1.insert();
    // Inserted in this order, the later audit row must get the larger generated id.
    assertTrue(audit1.getId() > audit0.getId());

    final var login =
      new LoginHistoryRecord(id, TIME_0, "10.0.0.1", "proxy.example.com", "curl");
    final var ban = new BansRecord(id, "Spam", TIME_1);
    final var verification = new EmailVerificationsRecord(
      id, "carol@example.com", "PERMIT", "DENY", TIME_1, "EMAIL_ADD");
    final var reset = new UserPasswordResetsRecord(id, "RESET", TIME_1);
    // Sends the four inserts together. All of them depend on the id inserted above.
    this.context.batchInsert(login, ban, verification, reset).execute();

    // Each lookup starts from the id table and follows one join path, so it checks both the stored
    // columns and the path's join condition.
    final var where = USER_IDS.ID.eq(id);
    assertSameColumns(
      audit1,
      this.context.select(USER_IDS.audit().fields())
        .from(USER_IDS).join(USER_IDS.audit())
        .where(where.and(USER_IDS.audit().ID.eq(audit1.getId())))
        .fetchSingleInto(AuditRecord.class));
    assertSameColumns(
      login,
      this.context.select(USER_IDS.loginHistory().fields())
        .from(USER_IDS).join(USER_IDS.loginHistory()).where(where)
        .fetchSingleInto(LoginHistoryRecord.class));
    assertSameColumns(
      ban,
      this.context.select(USER_IDS.bans().fields())
        .from(USER_IDS).join(USER_IDS.bans()).where(where)
        .fetchSingleInto(BansRecord.class));
    assertSameColumns(
      verification,
      this.context.select(USER_IDS.emailVerifications().fields())
        .from(USER_IDS).join(USER_IDS.emailVerifications()).where(where)
        .fetchSingleInto(EmailVerificationsRecord.class));
    // Password resets are reached in two steps, through the users table.
    assertSameColumns(
      reset,
      this.context.select(USERS.userPasswordResets().fields())
        .from(USER_IDS).join(USER_IDS.users()).join(USERS.userPasswordResets())
        .where(where)
        .fetchSingleInto(UserPasswordResetsRecord.class));
  }

  @Test
  public void testRules()
  {
    final var user = this.newUser("dave", null);

    // SQL state 23514 is a check violation. An email row with both owners null is refused.
    assertRefused("23514", () -> {
      this.context.executeInsert(new EmailsRecord(null, null, "x@example.com"));
    });
    // The two equal strings violate a check on the verification row.
    assertRefused("23514", () -> {
      this.context.executeInsert(new EmailVerificationsRecord(
        user.getId(), "d@example.com", "SAME", "SAME", TIME_1, "EMAIL_ADD"));
    });

    // A lock value of "Y" is refused. When the column is omitted it defaults to "X", as the next
    // assertion reads back.
    assertRefused("23514", () -> {
      this.context.insertInto(SCHEMA_VERSION)
        .set(SCHEMA_VERSION.VERSION_LOCK, "Y")
        .set(SCHEMA_VERSION.VERSION_APPLICATION_ID, "app")
        .set(SCHEMA_VERSION.VERSION_NUMBER, 1L)
        .execute();
    });
    this.context.insertInto(SCHEMA_VERSION)
      .set(SCHEMA_VERSION.VERSION_APPLICATION_ID, "app")
      .set(SCHEMA_VERSION.VERSION_NUMBER, 1L)
      .execute();
    assertEquals(
      "X",
      this.context.fetchSingle(SCHEMA_VERSION).getVersionLock());

    final var admin = new AdminsRecord(
      this.newId(), "root", "Root", TIME_0, TIME_0, "PBKDF2", "H", "S",
      null, "", Boolean.FALSE, Boolean.TRUE);
    this.context.executeInsert(admin);
    // Only the id changes, so the unique violation, 23505, comes from a constraint on other
    // columns of the row.
    admin.setId(this.newId());
    assertRefused("23505", () -> this.context.executeInsert(admin));

    // The random id was never inserted into the id table, so SQL state 23503, a foreign key
    // violation, is expected.
    assertRefused("23503", () -> {
      this.context.executeInsert(new UsersRecord(
        UUID.randomUUID(), "eve", "Eve", TIME_0, TIME_0, "PBKDF2", "H", "S",
        null, Boolean.FALSE));
    });
  }
}
