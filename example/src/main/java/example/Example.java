package example;

import com.io7m.cedarbridge.runtime.api.CBMap;
import com.io7m.cedarbridge.runtime.api.CBSerializationContextStream;
import com.io7m.cedarbridge.runtime.api.CBString;
import com.io7m.idstore.protocol.admin.cb.IdA1CommandLogin;
import com.io7m.idstore.protocol.admin.cb.ProtocolIdAv1Type;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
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
      admin decode HEX""";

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

    switch (command) {
      case "admin login" -> {
        if (args.length < 4) {
          usage();
        }
        final var message = new IdA1CommandLogin(
          new CBString(args[2]),
          new CBString(args[3]),
          metadata(args, 4));
        final var bytes = new ByteArrayOutputStream();
        ProtocolIdAv1Type.serialize(
          CBSerializationContextStream.ofOutput(bytes), message);
        final var hex = HexFormat.of().formatHex(bytes.toByteArray());
        System.out.println(hex);
        System.out.println(decodeAdmin(hex));
      }
      case "admin decode" -> {
        if (args.length != 3) {
          usage();
        }
        try {
          System.out.println(decodeAdmin(args[2]));
        } catch (final IOException e) {
          System.err.println("error: " + e.getMessage());
          System.exit(1);
        }
      }
      default -> usage();
    }
  }

  private static ProtocolIdAv1Type decodeAdmin(
    final String hex)
    throws IOException
  {
    final var bytes = HexFormat.of().parseHex(hex);
    return ProtocolIdAv1Type.deserialize(
      CBSerializationContextStream.ofInput(new ByteArrayInputStream(bytes)));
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
