/*
 * Stand-in: part of a small replacement for the message runtime, written from the project's calls.
 */

package com.io7m.cedarbridge.runtime.api;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.Deque;

/**
 * A context over a byte stream, in a plain big-endian format: a variant index or a length is a
 * 32-bit integer, a string is its length and then its UTF-8 bytes, and each unsigned integer takes
 * the bytes of its width. The labels of the fields entered are kept, so that an error says where in
 * a message it arose.
 */

public final class CBSerializationContextStream
  implements CBSerializationContextType
{
  private final DataInputStream input;
  private final DataOutputStream output;
  private final Deque<String> path;

  private CBSerializationContextStream(
    final DataInputStream inInput,
    final DataOutputStream inOutput)
  {
    this.input = inInput;
    this.output = inOutput;
    this.path = new ArrayDeque<>();
  }

  /**
   * @param stream The stream that values are written to
   *
   * @return A context that writes
   */

  public static CBSerializationContextStream ofOutput(
    final OutputStream stream)
  {
    return new CBSerializationContextStream(
      null, new DataOutputStream(stream));
  }

  /**
   * @param stream The stream that values are read from
   *
   * @return A context that reads
   */

  public static CBSerializationContextStream ofInput(
    final InputStream stream)
  {
    return new CBSerializationContextStream(
      new DataInputStream(stream), null);
  }

  @Override
  public void begin(final String label)
  {
    this.path.addLast(label);
  }

  @Override
  public void end(final String label)
  {
    this.path.pollLast();
  }

  private String where()
  {
    return "/" + String.join("/", this.path);
  }

  @Override
  public void writeVariantIndex(final int index)
    throws IOException
  {
    this.output.writeInt(index);
  }

  @Override
  public int readVariantIndex()
    throws IOException
  {
    return this.input.readInt();
  }

  @Override
  public IOException errorUnrecognizedVariantIndex(
    final Class<?> clazz,
    final int index)
  {
    return new IOException(
      "Unrecognized variant index %d for type %s at %s"
        .formatted(index, clazz.getName(), this.where()));
  }

  @Override
  public IOException errorUnrecognizedVariantCaseClass(
    final Class<?> clazz,
    final Class<?> caseClass)
  {
    return new IOException(
      "Unrecognized variant case class %s for type %s at %s"
        .formatted(caseClass.getName(), clazz.getName(), this.where()));
  }

  @Override
  public void writeU8(final int x)
    throws IOException
  {
    this.output.writeByte(x);
  }

  @Override
  public void writeU16(final int x)
    throws IOException
  {
    this.output.writeShort(x);
  }

  @Override
  public void writeU32(final long x)
    throws IOException
  {
    this.output.writeInt((int) x);
  }

  @Override
  public void writeU64(final long x)
    throws IOException
  {
    this.output.writeLong(x);
  }

  @Override
  public void writeLength(final int x)
    throws IOException
  {
    this.output.writeInt(x);
  }

  @Override
  public void writeString(final String x)
    throws IOException
  {
    final ByteBuffer bytes;
    try {
      bytes = StandardCharsets.UTF_8.newEncoder().encode(CharBuffer.wrap(x));
    } catch (final CharacterCodingException e) {
      throw new IOException(
        "String is not valid UTF-16 at %s".formatted(this.where()), e);
    }
    this.writeLength(bytes.limit());
    this.output.write(bytes.array(), 0, bytes.limit());
  }

  @Override
  public int readU8()
    throws IOException
  {
    return this.input.readUnsignedByte();
  }

  @Override
  public int readU16()
    throws IOException
  {
    return this.input.readUnsignedShort();
  }

  @Override
  public long readU32()
    throws IOException
  {
    return Integer.toUnsignedLong(this.input.readInt());
  }

  @Override
  public long readU64()
    throws IOException
  {
    return this.input.readLong();
  }

  @Override
  public int readLength()
    throws IOException
  {
    final var length = this.input.readInt();
    if (length < 0) {
      throw new IOException(
        "Negative length %d at %s".formatted(length, this.where()));
    }
    return length;
  }

  @Override
  public String readString()
    throws IOException
  {
    final var length = this.readLength();
    final var bytes = this.input.readNBytes(length);
    if (bytes.length != length) {
      throw new EOFException(
        "String cut short at %s".formatted(this.where()));
    }
    try {
      return StandardCharsets.UTF_8.newDecoder()
        .decode(ByteBuffer.wrap(bytes))
        .toString();
    } catch (final CharacterCodingException e) {
      throw new IOException(
        "String is not valid UTF-8 at %s".formatted(this.where()), e);
    }
  }
}
