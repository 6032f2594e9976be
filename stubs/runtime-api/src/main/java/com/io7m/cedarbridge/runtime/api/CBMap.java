/*
 * Stand-in: part of a small replacement for the message runtime, written from the project's calls.
 */

package com.io7m.cedarbridge.runtime.api;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

/**
 * A map, sent as its size and then each key followed by its value.
 *
 * @param values The entries
 * @param <K>    The type of keys
 * @param <V>    The type of values
 */

public record CBMap<K, V>(Map<K, V> values)
  implements CBSerializableType
{
  /**
   * The map must not be null.
   */

  public CBMap
  {
    Objects.requireNonNull(values, "values");
  }

  /**
   * Write a map.
   *
   * @param context The context
   * @param x       The map
   * @param key     The key serializer
   * @param value   The value serializer
   * @param <K>     The type of keys
   * @param <V>     The type of values
   *
   * @throws IOException On errors
   */

  @CBSerializerMethod
  public static <K, V> void serialize(
    final CBSerializationContextType context,
    final CBMap<K, V> x,
    final CBSerializeType<K> key,
    final CBSerializeType<V> value)
    throws IOException
  {
    context.writeLength(x.values.size());
    for (final var entry : x.values.entrySet()) {
      key.execute(context, entry.getKey());
      value.execute(context, entry.getValue());
    }
  }

  /**
   * Read a map.
   *
   * @param context The context
   * @param key     The key deserializer
   * @param value   The value deserializer
   * @param <K>     The type of keys
   * @param <V>     The type of values
   *
   * @return The map
   *
   * @throws IOException On errors
   */

  @CBDeserializerMethod
  public static <K, V> CBMap<K, V> deserialize(
    final CBSerializationContextType context,
    final CBDeserializeType<K> key,
    final CBDeserializeType<V> value)
    throws IOException
  {
    final var size = context.readLength();
    final var values = new LinkedHashMap<K, V>();
    for (int index = 0; index < size; ++index) {
      final var k = key.execute(context);
      values.put(k, value.execute(context));
    }
    return new CBMap<>(values);
  }
}
