/*
 * Stand-in: part of a small replacement for the message runtime, written from the project's calls.
 */

package com.io7m.cedarbridge.runtime.api;

import java.io.IOException;

/**
 * A function that writes a value to a context.
 *
 * @param <T> The type of values
 */

@FunctionalInterface
public interface CBSerializeType<T>
{
  /**
   * Write a value.
   *
   * @param context The context
   * @param value   The value
   *
   * @throws IOException On errors
   */

  void execute(
    CBSerializationContextType context,
    T value)
    throws IOException;
}
