/*
 * Holds the parameters of a search over administrators by email and encodes them as a fixed
 * sequence of five fields. The compact constructor rejects null components, serialize writes the
 * fields in a set order, each wrapped by begin and end calls carrying a label, and deserialize
 * reads them back in that same order before building the record.
 */
package com.io7m.idstore.protocol.admin.cb;

import com.io7m.cedarbridge.runtime.api.CBDeserializerMethod;
import com.io7m.cedarbridge.runtime.api.CBIntegerUnsigned16;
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
 * @param fieldSearch           The search string
 * @param fieldOrdering         The column ordering
 * @param fieldLimit            The maximum number of returned rows
 */

public record IdA1AdminSearchByEmailParameters(
  IdA1TimeRange fieldTimeCreatedRange,
  IdA1TimeRange fieldTimeUpdatedRange,
  CBString fieldSearch,
  IdA1AdminColumnOrdering fieldOrdering,
  CBIntegerUnsigned16 fieldLimit)
  implements CBSerializableType
{
  /**
   * Each component is checked for null, so any instance passed to serialize has all five fields
   * present; deserialize also goes through this check when it builds the result.
   */
  public IdA1AdminSearchByEmailParameters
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
    final IdA1AdminSearchByEmailParameters x)
    throws IOException
  {
    // Field order is the encoding: time created range, time updated range, search, ordering,
    // limit; deserialize must read in exactly this sequence.
    context.begin("timeCreatedRange");
    IdA1TimeRange.serialize(context, x.fieldTimeCreatedRange);
    context.end("timeCreatedRange");

    context.begin("timeUpdatedRange");
    IdA1TimeRange.serialize(context, x.fieldTimeUpdatedRange);
    context.end("timeUpdatedRange");

    // Unlike IdA1AdminSearchParameters, the search string here is required and is written directly
    // rather than as an option.
    context.begin("search");
    CBString.serialize(context, x.fieldSearch);
    context.end("search");

    context.begin("ordering");
    IdA1AdminColumnOrdering.serialize(context, x.fieldOrdering);
    context.end("ordering");

    context.begin("limit");
    CBIntegerUnsigned16.serialize(context, x.fieldLimit);
    context.end("limit");
  }

  @CBDeserializerMethod
  public static IdA1AdminSearchByEmailParameters deserialize(
    final CBSerializationContextType context)
    throws IOException
  {
    // Each begin and end label matches its serialize counterpart, and each value is decoded by the
    // same type whose serializer wrote it.
    context.begin("timeCreatedRange");
    final var timeCreatedRange =
      IdA1TimeRange.deserialize(context);
    context.end("timeCreatedRange");

    context.begin("timeUpdatedRange");
    final var timeUpdatedRange =
      IdA1TimeRange.deserialize(context);
    context.end("timeUpdatedRange");

    context.begin("search");
    final var search =
      CBString.deserialize(context);
    context.end("search");

    context.begin("ordering");
    final var ordering =
      IdA1AdminColumnOrdering.deserialize(context);
    context.end("ordering");

    context.begin("limit");
    final var limit =
      CBIntegerUnsigned16.deserialize(context);
    context.end("limit");

    // Arguments go to the constructor in component order, so the null checks run on the decoded
    // values.
    return new IdA1AdminSearchByEmailParameters(
      timeCreatedRange,
      timeUpdatedRange,
      search,
      ordering,
      limit
    );
  }
}
