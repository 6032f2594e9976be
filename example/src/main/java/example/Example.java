/*
 * Runs one command chosen by the first two arguments. The admin and user login commands build a
 * login message, print its encoding as hex and decode it back. The decode commands parse a hex
 * string given on the command line. The db commands connect to PostgreSQL, apply the schema, and
 * then insert a user or list users with their addresses. Usage errors print the usage text and
 * exit with status 2, while database and decoding errors print a message and exit with status 1.
 */
package example;

import com.io7m.cedarbridge.runtime.api.CBDeserializeType;
import com.io7m.cedarbridge.runtime.api.CBMap;
import com.io7m.cedarbridge.runtime.api.CBSerializationContextStream;
import com.io7m.cedarbridge.runtime.api.CBSerializeType;
import com.io7m.cedarbridge.runtime.api.CBString;
import com.io7m.idstore.database.postgres.internal.Tables;
import com.io7m.idstore.database.postgres.internal.tables.records.EmailsRecord;
import com.io7m.idstore.database.postgres.internal.tables.records.UserIdsRecord;
import com.io7m.idstore.database.postgres.internal.tables.records.UsersRecord;
import com.io7m.idstore.protocol.admin.cb.IdA1CommandLogin;
import com.io7m.idstore.protocol.admin.cb.ProtocolIdAv1Type;
import com.io7m.idstore.protocol.user.cb.IdU1CommandLogin;
import com.io7m.idstore.protocol.user.cb.ProtocolIdUv1Serializer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.UUID;
import java.util.logging.Level;
import java.util.logging.Logger;
import org.jooq.DSLContext;
import org.jooq.SQLDialect;
import org.jooq.exception.DataAccessException;
import org.jooq.impl.DSL;

import static com.io7m.idstore.database.postgres.internal.Tables.USERS;

/**
 * A caller's part for the libraries: encodes and decodes protocol messages, and stores and
 * lists users in the database tables.
 */

public final class Example
{
  private static final String USAGE = """
    usage:
      admin login USER PASSWORD [KEY=VALUE...]
      admin decode HEX
      user login USER PASSWORD [KEY=VALUE...]
      user decode HEX
      db add-user ID_NAME REAL_NAME ALGORITHM HASH SALT [EMAIL...]
      db list""";

  /**
   * Kept in a static field because java.util.logging holds loggers weakly, so a level set on an
   * unreferenced logger can be lost once that logger is collected.
   */
  private static final Logger JOOQ_LOGGER = Logger.getLogger("org.jooq");

  private Example()
  {

  }

  /**
   * The command-line entry point.
   *
   * @param args The command-line arguments
   *
   * @throws Exception On errors
   */

  public static void main(
    final String[] args)
    throws Exception
  {
    // With fewer than two arguments the command is empty, matches no case and falls to usage; for
    // example, "db list" gives this command with args.length of 2.
    final var command =
      args.length >= 2 ? args[0] + " " + args[1] : "";
    if (command.startsWith("db ")) {
      try {
        // Only SQL and jOOQ data errors are turned into status 1 here; an IOException from reading
        // the schema propagates out of main.
        database(command, args);
      } catch (final SQLException | DataAccessException e) {
        System.err.println("error: " + e.getMessage());
        System.exit(1);
      }
      return;
    }

    final var user = new ProtocolIdUv1Serializer();
    switch (command) {
      case "admin login" -> {
        checkCount(args.length >= 4);
        final var message = new IdA1CommandLogin(
          new CBString(args[2]),
          new CBString(args[3]),
          metadata(args, 4));
        login(ProtocolIdAv1Type::serialize, ProtocolIdAv1Type::deserialize, message);
      }
      case "admin decode" -> {
        checkCount(args.length == 3);
        decodeOrFail(ProtocolIdAv1Type::deserialize, args[2]);
      }
      case "user login" -> {
        checkCount(args.length >= 4);
        final var message = new IdU1CommandLogin(
          new CBString(args[2]),
          new CBString(args[3]),
          metadata(args, 4));
        login(user::serialize, user::deserialize, message);
      }
      case "user decode" -> {
        checkCount(args.length == 3);
        decodeOrFail(user::deserialize, args[2]);
      }
      default -> usage();
    }
  }

  private static <M> void login(
    final CBSerializeType<M> serializer,
    final CBDeserializeType<M> deserializer,
    final M message)
    throws IOException
  {
    final var bytes = new ByteArrayOutputStream();
    serializer.execute(CBSerializationContextStream.ofOutput(bytes), message);
    // The bytes are printed as lowercase hex, and then that same hex string is decoded, so the
    // second printed line shows whether the message survives the round trip.
    final var hex = HexFormat.of().formatHex(bytes.toByteArray());
    System.out.println(hex);
    System.out.println(decode(deserializer, hex));
  }

  private static void decodeOrFail(
    final CBDeserializeType<?> deserializer,
    final String hex)
  {
    try {
      System.out.println(decode(deserializer, hex));
    } catch (final EOFException e) {
      System.err.println("error: the bytes end before the message does");
      System.exit(1);
    } catch (final IOException | IllegalArgumentException e) {
      System.err.println("error: " + e.getMessage());
      System.exit(1);
    }
  }

  private static <M> M decode(
    final CBDeserializeType<M> deserializer,
    final String hex)
    throws IOException
  {
    final var bytes = HexFormat.of().parseHex(hex);
    return deserializer.execute(
      CBSerializationContextStream.ofInput(new ByteArrayInputStream(bytes)));
  }

  private static void checkCount(
    final boolean ok)
  {
    if (!ok) {
      usage();
    }
  }

  private static void database(
    final String command,
    final String[] args)
    throws IOException, SQLException
  {
    System.setProperty("org.jooq.no-logo", "true");
    System.setProperty("org.jooq.no-tips", "true");
    JOOQ_LOGGER.setLevel(Level.WARNING);

    try (var connection = connect()) {
      // The schema script runs on every db command, before the chosen command touches the tables.
      applySchema(connection);
      final var context = DSL.using(connection, SQLDialect.POSTGRES);
      switch (command) {
        case "db add-user" -> {
          checkCount(args.length >= 7);
          // All inserts run inside one transaction, so a failure on any address rolls back the
          // user rows as well.
          context.transaction(configuration -> {
            addUser(DSL.using(configuration), args);
          });
        }
        case "db list" -> {
          checkCount(args.length == 2);
          listUsers(context);
        }
        default -> usage();
      }
    }
  }

  private static Connection connect()
    throws SQLException
  {
    final var env = System.getenv();
    final var url = "jdbc:postgresql://%s:%s/%s".formatted(
      env.getOrDefault("PGHOST", "127.0.0.1"),
      env.getOrDefault("PGPORT", "5432"),
      env.getOrDefault("PGDATABASE", "postgres"));
    // PGUSER and PGPASSWORD have no defaults and are passed as they are, possibly null; the host,
    // port and database fall back to local defaults.
    return DriverManager.getConnection(
      url, env.get("PGUSER"), env.get("PGPASSWORD"));
  }

  private static void applySchema(
    final Connection connection)
    throws IOException, SQLException
  {
    final String sql;
    try (var stream = Tables.class.getResourceAsStream("schema.sql")) {
      sql = new String(stream.readAllBytes(), StandardCharsets.UTF_8);
    }
    try (var statement = connection.createStatement()) {
      statement.execute(sql);
    }
  }

  private static void addUser(
    final DSLContext context,
    final String[] args)
  {
    final var id = UUID.randomUUID();
    final var now = OffsetDateTime.now();
    context.executeInsert(new UserIdsRecord(id));
    context.executeInsert(new UsersRecord(
      id, args[2], args[3], now, now, args[4], args[5], args[6], null,
      Boolean.FALSE));
    // Each argument from index 7 on becomes one address row, so a user can be added with no
    // addresses at all.
    for (int index = 7; index < args.length; ++index) {
      context.executeInsert(new EmailsRecord(id, null, args[index]));
    }
    System.out.println(id);
  }

  private static void listUsers(
    final DSLContext context)
  {
    final var emails = USERS.emails();
    // The left join keeps users who have no address, giving one row with a null address; ordering
    // by creation time, then ID, then address puts each user's rows together with the addresses
    // sorted.
    final var rows =
      context.select(
          USERS.ID,
          USERS.ID_NAME,
          USERS.REAL_NAME,
          USERS.TIME_CREATED,
          emails.EMAIL_ADDRESS)
        .from(USERS)
        .leftJoin(emails)
        .orderBy(USERS.TIME_CREATED, USERS.ID, emails.EMAIL_ADDRESS)
        .fetch();

    final var users = new LinkedHashMap<UUID, String>();
    final var addresses = new LinkedHashMap<UUID, ArrayList<String>>();
    for (final var row : rows) {
      // Writes the same line again for each of a user's rows; LinkedHashMap keeps the position of
      // the first insert, so the output follows the query order.
      users.put(row.value1(), "%s\t%s\t%s\t%s".formatted(
        row.value1(), row.value2(), row.value3(), row.value4()));
      final var list =
        addresses.computeIfAbsent(row.value1(), id -> new ArrayList<>());
      if (row.value5() != null) {
        list.add(row.value5());
      }
    }
    for (final var user : users.entrySet()) {
      // A user with addresses a and b prints their fields followed by "a b"; a user with no
      // addresses prints the fields and a trailing tab.
      System.out.println(
        user.getValue() + "\t" + String.join(" ", addresses.get(user.getKey())));
    }
  }

  private static CBMap<CBString, CBString> metadata(
    final String[] args,
    final int start)
  {
    final var values = new LinkedHashMap<CBString, CBString>();
    for (int index = start; index < args.length; ++index) {
      // The limit of 2 splits only at the first equals sign, so "k=a=b" gives key "k" and value
      // "a=b"; an argument with no equals sign ends in usage. A repeated key keeps its first
      // position but takes the later value.
      final var pair = args[index].split("=", 2);
      if (pair.length != 2) {
        usage();
      }
      values.put(new CBString(pair[0]), new CBString(pair[1]));
    }
    return new CBMap<>(values);
  }

  private static void usage()
  {
    System.err.println(USAGE);
    System.exit(2);
  }
}
