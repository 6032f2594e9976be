/*
 * Fits the version-1 user protocol message into the Cedarbridge versioned serializer interface. It
 * reports version 1 and the message class. Both serialize and deserialize are forwarded to the
 * static methods on ProtocolIdUv1Type, so the variant encoding is defined in one place.
 */
package com.io7m.idstore.protocol.user.cb;

import com.io7m.cedarbridge.runtime.api.CBDeserializerMethod;
import com.io7m.cedarbridge.runtime.api.CBProtocolMessageVersionedSerializerType;
import com.io7m.cedarbridge.runtime.api.CBSerializationContextType;
import com.io7m.cedarbridge.runtime.api.CBSerializerMethod;

import java.io.IOException;
import java.math.BigInteger;

/**
 * A serializer for the main message.
 */

public final class ProtocolIdUv1Serializer
  implements CBProtocolMessageVersionedSerializerType<ProtocolIdUv1Type>
{
  /**
   * Holds the value 1, created once when the class loads and returned by version(), so every call
   * yields the same instance.
   */
  private static final BigInteger VERSION = new BigInteger("1");

  /**
   * Construct a serializer.
   */

  public ProtocolIdUv1Serializer()
  {

  }

  @Override
  public BigInteger version()
  {
    return VERSION;
  }

  @Override
  public Class<ProtocolIdUv1Type> messageClass()
  {
    return ProtocolIdUv1Type.class;
  }

  @Override
  @CBSerializerMethod
  public void serialize(
    final CBSerializationContextType context,
    final ProtocolIdUv1Type message)
    throws IOException
  {
    ProtocolIdUv1Type.serialize(context, message);
  }

  @Override
  @CBDeserializerMethod
  public ProtocolIdUv1Type deserialize(
    final CBSerializationContextType context)
    throws IOException
  {
    return ProtocolIdUv1Type.deserialize(context);
  }
}
