/*
 * Holds the parameters of a general administrator search in which the search string may be absent,
 * and encodes them as five ordered fields. The compact constructor rejects null components,
 * including the option itself, serialize writes each field between begin and end calls with a
 * label, and deserialize reads the same fields in the same order to rebuild the record.
 */
package com.io7m.idstore.protocol.admin.cb;

import com.io7m.cedarbridge.runtime.api.CBDeserializerMethod;
import com.io7m.cedarbridge.runtime.api.CBIntegerUnsigned16;
import com.io7m.cedarbridge.runtime.api.CBOptionType;
import com.io7m.cedarbridge.runtime.api.CBSerializableType;
import com.io7m.cedarbridge.runtime.api.CBSerializationContextType;
import com.io7m.cedarbridge.runtime.api.CBSerializerMethod;
import com.io7m.cedarbridge.runtime.api.CBString;

import java.io.IOException;
import java.util.Objects;

/**
 * Search parameters.
 *
 * @param fieldTimeCreatedRange The search range
 * @param fieldTimeUpdatedRange The search range
 * @param fieldSearch           The search string, if any
 * @param fieldOrdering         The column ordering
 * @param fieldLimit            The maximum number of returned rows
 */

public record IdA1AdminSearchParameters(
  IdA1TimeRange fieldTimeCreatedRange,
  IdA1TimeRange fieldTimeUpdatedRange,
  CBOptionType<CBString> fieldSearch,
  IdA1AdminColumnOrdering fieldOrdering,
  CBIntegerUnsigned16 fieldLimit)
  implements CBSerializableType
{
  /**
   * fieldSearch must be a non-null option; the absence of a search string is carried by the
   * option's contents, not by a null reference.
   */
  public IdA1AdminSearchParameters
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
    final IdA1AdminSearchParameters x)
    throws IOException
  {
    // Fields are written in a fixed order, time created range, time updated range, search,
    // ordering, limit, which deserialize must follow.
    context.begin("timeCreatedRange");
    IdA1TimeRange.serialize(context, x.fieldTimeCreatedRange);
    context.end("timeCreatedRange");

    context.begin("timeUpdatedRange");
    IdA1TimeRange.serialize(context, x.fieldTimeUpdatedRange);
    context.end("timeUpdatedRange");

    // The option is serialized through CBOptionType with CBString::serialize as the element
    // writer, so a present string is encoded by the same serializer the by-email parameters use.
    context.begin("search");
    CBOptionType.serialize(
      context,
      x.fieldSearch,
      CBString::serialize
    );
    context.end("search");

    context.begin("ordering");
    IdA1AdminColumnOrdering.serialize(context, x.fieldOrdering);
    context.end("ordering");

    context.begin("limit");
    CBIntegerUnsigned16.serialize(context, x.fieldLimit);
    context.end("limit");
  }

  @CBDeserializerMethod
  public static IdA1AdminSearchParameters deserialize(
    final CBSerializationContextType context)
    throws IOException
  {
    context.begin("timeCreatedRange");
    final var timeCreatedRange =
      IdA1TimeRange.deserialize(context);
    context.end("timeCreatedRange");

    context.begin("timeUpdatedRange");
    final var timeUpdatedRange =
      IdA1TimeRange.deserialize(context);
    context.end("timeUpdatedRange");

    // CBString::deserialize is passed as the element reader so that it matches the writer used for
    // the option in serialize.
    context.begin("search");
    final var search =
      CBOptionType.deserialize(
        context,
        CBString::deserialize
      );
    context.end("search");

    context.begin("ordering");
    final var ordering =
      IdA1AdminColumnOrdering.deserialize(context);
    context.end("ordering");

    // The limit is decoded last because it was written last; swapping any two reads would misread
    // the stream.
    context.begin("limit");
    final var limit =
      CBIntegerUnsigned16.deserialize(context);
    context.end("limit");

    // The decoded values go through the constructor, so they face the same null checks as any
    // other instance.
    return new IdA1AdminSearchParameters(
      timeCreatedRange,
      timeUpdatedRange,
      search,
      ordering,
      limit
    );
  }
}
