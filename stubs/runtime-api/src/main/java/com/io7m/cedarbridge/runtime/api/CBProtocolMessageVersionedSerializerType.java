/*
 * Stand-in: part of a small replacement for the message runtime, written from the project's calls.
 */

package com.io7m.cedarbridge.runtime.api;

import java.io.IOException;
import java.math.BigInteger;

/**
 * The serializer of one version of a protocol's messages.
 *
 * @param <M> The type of messages
 */

public interface CBProtocolMessageVersionedSerializerType<M>
{
  /**
   * @return The protocol version
   */

  BigInteger version();

  /**
   * @return The class of messages
   */

  Class<M> messageClass();

  /**
   * Write a message.
   *
   * @param context The context
   * @param message The message
   *
   * @throws IOException On errors
   */

  void serialize(
    CBSerializationContextType context,
    M message)
    throws IOException;

  /**
   * Read a message.
   *
   * @param context The context
   *
   * @return The message
   *
   * @throws IOException On errors
   */

  M deserialize(CBSerializationContextType context)
    throws IOException;
}
