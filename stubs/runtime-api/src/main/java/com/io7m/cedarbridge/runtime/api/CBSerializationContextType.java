/*
 * Stand-in: part of a small replacement for the message runtime, written from the project's calls.
 */

package com.io7m.cedarbridge.runtime.api;

import java.io.IOException;

/**
 * A context that values are written to and read from.
 */

public interface CBSerializationContextType
{
  /**
   * Enter the field {@code label}.
   *
   * @param label The field label
   */

  void begin(String label);

  /**
   * Leave the field {@code label}.
   *
   * @param label The field label
   */

  void end(String label);

  /**
   * Write the index of a variant case.
   *
   * @param index The index
   *
   * @throws IOException On errors
   */

  void writeVariantIndex(int index)
    throws IOException;

  /**
   * @return The index of a variant case
   *
   * @throws IOException On errors
   */

  int readVariantIndex()
    throws IOException;

  /**
   * @param clazz The variant type
   * @param index The index that no case of the type has
   *
   * @return An error for the caller to throw
   */

  IOException errorUnrecognizedVariantIndex(
    Class<?> clazz,
    int index);

  /**
   * @param clazz     The variant type
   * @param caseClass The class that is no case of the type
   *
   * @return An error for the caller to throw
   */

  IOException errorUnrecognizedVariantCaseClass(
    Class<?> clazz,
    Class<?> caseClass);

  /**
   * Write an unsigned 8-bit integer.
   *
   * @param x The value
   *
   * @throws IOException On errors
   */

  void writeU8(int x)
    throws IOException;

  /**
   * Write an unsigned 16-bit integer.
   *
   * @param x The value
   *
   * @throws IOException On errors
   */

  void writeU16(int x)
    throws IOException;

  /**
   * Write an unsigned 32-bit integer.
   *
   * @param x The value
   *
   * @throws IOException On errors
   */

  void writeU32(long x)
    throws IOException;

  /**
   * Write an unsigned 64-bit integer, given as its bits.
   *
   * @param x The value
   *
   * @throws IOException On errors
   */

  void writeU64(long x)
    throws IOException;

  /**
   * Write a length, such as the size of a list.
   *
   * @param x The length
   *
   * @throws IOException On errors
   */

  void writeLength(int x)
    throws IOException;

  /**
   * Write a string.
   *
   * @param x The string
   *
   * @throws IOException On errors
   */

  void writeString(String x)
    throws IOException;

  /**
   * @return An unsigned 8-bit integer
   *
   * @throws IOException On errors
   */

  int readU8()
    throws IOException;

  /**
   * @return An unsigned 16-bit integer
   *
   * @throws IOException On errors
   */

  int readU16()
    throws IOException;

  /**
   * @return An unsigned 32-bit integer
   *
   * @throws IOException On errors
   */

  long readU32()
    throws IOException;

  /**
   * @return The bits of an unsigned 64-bit integer
   *
   * @throws IOException On errors
   */

  long readU64()
    throws IOException;

  /**
   * @return A length, such as the size of a list
   *
   * @throws IOException On errors
   */

  int readLength()
    throws IOException;

  /**
   * @return A string
   *
   * @throws IOException On errors
   */

  String readString()
    throws IOException;
}
