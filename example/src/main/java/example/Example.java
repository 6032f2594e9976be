package example;

import com.io7m.cedarbridge.runtime.api.CBDeserializeType;
import com.io7m.cedarbridge.runtime.api.CBMap;
import com.io7m.cedarbridge.runtime.api.CBSerializationContextStream;
import com.io7m.cedarbridge.runtime.api.CBSerializeType;
import com.io7m.cedarbridge.runtime.api.CBString;
import com.io7m.idstore.protocol.admin.cb.IdA1CommandLogin;
import com.io7m.idstore.protocol.admin.cb.ProtocolIdAv1Type;
import com.io7m.idstore.protocol.user.cb.IdU1CommandLogin;
import com.io7m.idstore.protocol.user.cb.ProtocolIdUv1Serializer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.util.HexFormat;
import java.util.LinkedHashMap;

/**
 * A caller's part for the libraries: encodes and decodes protocol messages.
 */

public final class Example
{
  private static final String USAGE = """
    usage:
      admin login USER PASSWORD [KEY=VALUE...]
      admin decode HEX
      user login USER PASSWORD [KEY=VALUE...]
      user decode HEX""";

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
    final var command =
      args.length >= 2 ? args[0] + " " + args[1] : "";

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

  private static CBMap<CBString, CBString> metadata(
    final String[] args,
    final int start)
  {
    final var values = new LinkedHashMap<CBString, CBString>();
    for (int index = start; index < args.length; ++index) {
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
