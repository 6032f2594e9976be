/*
 * Encodes which side an error is blamed on as a tagged choice between two empty cases. serialize
 * picks the index from the runtime class and then delegates to that case's own serializer, which
 * writes nothing. deserialize reads the index and calls the matching case's deserializer. The
 * index numbers are all that goes on the wire, so their pairing with the cases must stay the same
 * in both methods.
 */
package com.io7m.idstore.protocol.user.cb;

import com.io7m.cedarbridge.runtime.api.CBDeserializerMethod;
import com.io7m.cedarbridge.runtime.api.CBSerializableType;
import com.io7m.cedarbridge.runtime.api.CBSerializationContextType;
import com.io7m.cedarbridge.runtime.api.CBSerializerMethod;

import java.io.IOException;

/**
 * Who is to blame for an error? The client, or the server?
 */
public sealed interface IdU1ResponseBlame
  extends CBSerializableType
  permits IdU1ResponseBlame.BlameClient, IdU1ResponseBlame.BlameServer
{
  /**
   * Writes the variant index: 0 is BlameClient and 1 is BlameServer. Neither case has fields.
   */
  @CBSerializerMethod
  static void serialize(
    final CBSerializationContextType context,
    final IdU1ResponseBlame value)
    throws IOException
  {
    if (value instanceof final BlameClient blame) {
      context.writeVariantIndex(0);
      BlameClient.serialize(context, blame);
      return;
    }

    if (value instanceof final BlameServer blame) {
      context.writeVariantIndex(1);
      BlameServer.serialize(context, blame);
      return;
    }

    // Thrown when the value's class matches neither case; a new case added to the permits list
    // needs a branch here and a matching index in deserialize.
    throw context.errorUnrecognizedVariantCaseClass(
      IdU1ResponseBlame.class,
      value.getClass());
  }

  /**
   * Reads the index written by serialize and returns the matching case.
   */
  @CBDeserializerMethod
  static IdU1ResponseBlame deserialize(
    final CBSerializationContextType context)
    throws IOException
  {
    final var v = context.readVariantIndex();
    return switch (v) {
      case 0 -> BlameClient.deserialize(context);
      case 1 -> BlameServer.deserialize(context);
      // An index other than 0 or 1, for example from damaged input, raises the context's error
      // rather than returning a value.
      default -> throw context.errorUnrecognizedVariantIndex(
        IdU1ResponseBlame.class,
        v);
    };
  }

  /**
   * The error is the client's fault.
   */
  record BlameClient()
    implements IdU1ResponseBlame
  {
    /**
     * Empty because the case has no fields; the index written by the outer serialize is all that
     * identifies it.
     */
    @CBSerializerMethod
    public static void serialize(
      final CBSerializationContextType context,
      final BlameClient value)
      throws IOException
    {

    }

    @CBDeserializerMethod
    public static BlameClient deserialize(
      final CBSerializationContextType context)
      throws IOException
    {
      return new BlameClient();
    }
  }

  /**
   * The error is the server's fault.
   */
  record BlameServer()
    implements IdU1ResponseBlame
  {
    @CBSerializerMethod
    public static void serialize(
      final CBSerializationContextType context,
      final BlameServer value)
      throws IOException
    {

    }

    @CBDeserializerMethod
    public static BlameServer deserialize(
      final CBSerializationContextType context)
      throws IOException
    {
      return new BlameServer();
    }
  }
}
