/*
 * Encodes and decodes a two-case value saying whether an error was the client's fault or the
 * server's. The interface's serialize writes a variant index, 0 for BlameClient and 1 for
 * BlameServer, and then calls that case's own serialize. The interface's deserialize reads the
 * index back and dispatches to the matching case's deserialize. Neither case has fields, so the
 * case serializers write nothing after the index.
 */
package com.io7m.idstore.protocol.admin.cb;

import com.io7m.cedarbridge.runtime.api.CBDeserializerMethod;
import com.io7m.cedarbridge.runtime.api.CBSerializableType;
import com.io7m.cedarbridge.runtime.api.CBSerializationContextType;
import com.io7m.cedarbridge.runtime.api.CBSerializerMethod;

import java.io.IOException;

/**
 * Who is to blame for an error? The client, or the server?
 */

public sealed interface IdA1ResponseBlame
  extends CBSerializableType
  permits IdA1ResponseBlame.BlameClient, IdA1ResponseBlame.BlameServer
{
  @CBSerializerMethod
  static void serialize(
    final CBSerializationContextType $context,
    final IdA1ResponseBlame $x)
    throws IOException
  {
    // The index is written before the case body so that deserialize can read it first and pick the
    // case; these indices must match the switch in deserialize.
    if ($x instanceof BlameClient) {
     $context.writeVariantIndex(0);     BlameClient.serialize($context, (BlameClient) $x);
      return;
    }
    if ($x instanceof BlameServer) {
     $context.writeVariantIndex(1);     BlameServer.serialize($context, (BlameServer) $x);
      return;
    }
    // Reached only when the value is neither permitted case.
    throw $context.errorUnrecognizedVariantCaseClass(
     IdA1ResponseBlame.class,
     $x.getClass());  }

  @CBDeserializerMethod
  static IdA1ResponseBlame deserialize(
    final CBSerializationContextType $context)
    throws IOException
  {
    // Any index other than 0 or 1 (for example 2) falls through to the default branch and raises
    // the context's unrecognized-index error.
    final int $i = $context.readVariantIndex();
    return switch ($i) {
             case 0 -> BlameClient.deserialize($context);
             case 1 -> BlameServer.deserialize($context);default -> throw $context.errorUnrecognizedVariantIndex(
         IdA1ResponseBlame.class,
         $i);
    };
  }

  /**
   * The error is the client's fault.
   */

  public record BlameClient()
    implements CBSerializableType, IdA1ResponseBlame
  {
    /**
     * Empty because the case has no fields; the variant index was already written by the
     * interface's serialize.
     */
    @CBSerializerMethod
    public static void serialize(
      final CBSerializationContextType $context,
      final BlameClient $x)
      throws IOException
    {

    }

    @CBDeserializerMethod
    public static BlameClient deserialize(
      final CBSerializationContextType $context)
      throws IOException
    {
      // Reads nothing, because the interface's deserialize has already consumed the index that
      // selected this case.
      return new BlameClient();
    }
  }

  /**
   * The error is the server's fault.
   */

  public record BlameServer()
    implements CBSerializableType, IdA1ResponseBlame
  {
    /**
     * Empty for the same reason as BlameClient.serialize: the index alone identifies this case.
     */
    @CBSerializerMethod
    public static void serialize(
      final CBSerializationContextType $context,
      final BlameServer $x)
      throws IOException
    {

    }

    @CBDeserializerMethod
    public static BlameServer deserialize(
      final CBSerializationContextType $context)
      throws IOException
    {
      // No fields to read; the variant index was consumed by the caller.
      return new BlameServer();
    }
  }
}
