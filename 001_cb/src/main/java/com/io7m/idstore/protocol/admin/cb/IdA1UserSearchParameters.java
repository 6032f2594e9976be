/*
 * Carries search parameters like IdA1UserSearchByEmailParameters, except that the search text is
 * optional. serialize writes created range, updated range, search option, ordering and limit in
 * that order, and deserialize reads them in the same order. The optional string has no single
 * static codec, so each method builds a lambda that hands CBOptionType the string codec for the
 * contained value.
 */
package com.io7m.idstore.protocol.admin.cb;

import com.io7m.cedarbridge.runtime.api.CBDeserializeType;
import com.io7m.cedarbridge.runtime.api.CBDeserializerMethod;
import com.io7m.cedarbridge.runtime.api.CBIntegerUnsigned16;
import com.io7m.cedarbridge.runtime.api.CBOptionType;
import com.io7m.cedarbridge.runtime.api.CBSerializableType;
import com.io7m.cedarbridge.runtime.api.CBSerializationContextType;
import com.io7m.cedarbridge.runtime.api.CBSerializeType;
import com.io7m.cedarbridge.runtime.api.CBSerializerMethod;
import com.io7m.cedarbridge.runtime.api.CBString;

import java.io.IOException;
import java.util.Objects;

public record IdA1UserSearchParameters(
  IdA1TimeRange fieldTimeCreatedRange,

  IdA1TimeRange fieldTimeUpdatedRange,

  CBOptionType<CBString> fieldSearch,

  IdA1UserColumnOrdering fieldOrdering,

  CBIntegerUnsigned16 fieldLimit)
  implements CBSerializableType
{
  /**
   * fieldSearch must be non-null even when no search text is wanted; absence is carried inside the
   * option value, not by a null reference.
   */
  public IdA1UserSearchParameters
  {
    Objects.requireNonNull(fieldTimeCreatedRange, "fieldTimeCreatedRange");
    Objects.requireNonNull(fieldTimeUpdatedRange, "fieldTimeUpdatedRange");
    Objects.requireNonNull(fieldSearch, "fieldSearch");
    Objects.requireNonNull(fieldOrdering, "fieldOrdering");
    Objects.requireNonNull(fieldLimit, "fieldLimit");
  }

  @CBSerializerMethod
  public static void serialize(
    final CBSerializationContextType context,
    final IdA1UserSearchParameters value)
    throws IOException
  {
    // CBOptionType.serialize receives the element writer and applies it to the contained string
    // when one is present.
    final CBSerializeType<CBOptionType<CBString>> searchSerializer =
      (l, items) -> {
        CBOptionType.serialize(l, items, (m, item) -> {
          CBString.serialize(m, item);
        });
      };

    context.begin("timeCreatedRange");
    IdA1TimeRange.serialize(context, value.fieldTimeCreatedRange);
    context.end("timeCreatedRange");

    context.begin("timeUpdatedRange");
    IdA1TimeRange.serialize(context, value.fieldTimeUpdatedRange);
    context.end("timeUpdatedRange");

    // Because this position holds an option rather than a bare string, the encoding differs from
    // IdA1UserSearchByEmailParameters, and the two types cannot be read as each other.
    context.begin("search");
    searchSerializer.execute(context, value.fieldSearch);
    context.end("search");

    context.begin("ordering");
    IdA1UserColumnOrdering.serialize(context, value.fieldOrdering);
    context.end("ordering");

    // The limit is 16-bit unsigned, so it ranges from 0 to 65535.
    context.begin("limit");
    CBIntegerUnsigned16.serialize(context, value.fieldLimit);
    context.end("limit");
  }

  @CBDeserializerMethod
  public static IdA1UserSearchParameters deserialize(
    final CBSerializationContextType context)
    throws IOException
  {
    // Mirrors searchSerializer, decoding any contained value with CBString::deserialize.
    final CBDeserializeType<CBOptionType<CBString>> searchDeserializer =
      (l) -> CBOptionType.deserialize(l, CBString::deserialize);

    context.begin("timeCreatedRange");
    final var timeCreatedRange =
      IdA1TimeRange.deserialize(context);
    context.end("timeCreatedRange");

    context.begin("timeUpdatedRange");
    final var timeUpdatedRange =
      IdA1TimeRange.deserialize(context);
    context.end("timeUpdatedRange");

    // The search option sits between the ranges and the ordering, matching the write order.
    context.begin("search");
    final var search =
      searchDeserializer.execute(context);
    context.end("search");

    context.begin("ordering");
    final var ordering =
      IdA1UserColumnOrdering.deserialize(context);
    context.end("ordering");

    context.begin("limit");
    final var limit =
      CBIntegerUnsigned16.deserialize(context);
    context.end("limit");

    // The constructor's null checks apply to the decoded parts here as well.
    return new IdA1UserSearchParameters(
      timeCreatedRange,
      timeUpdatedRange,
      search,
      ordering,
      limit
    );
  }
}
