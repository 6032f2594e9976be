/*
 * Stand-in: part of a small replacement for the message runtime, written from the project's calls.
 */

package com.io7m.cedarbridge.runtime.api;

import java.io.IOException;

/**
 * A function that reads a value from a context.
 *
 * @param <T> The type of values
 */

@FunctionalInterface
public interface CBDeserializeType<T>
{
  /**
   * Read a value.
   *
   * @param context The context
   *
   * @return The value
   *
   * @throws IOException On errors
   */

  T execute(CBSerializationContextType context)
    throws IOException;
}
