/*
 * Carries search parameters: a creation-time range, an update-time range, a required search
 * string, a sort ordering and a result limit. serialize writes them in that order, handing the
 * ranges to IdA1TimeRange and the ordering to IdA1UserColumnOrdering, and deserialize reads them
 * back in the same order. Unlike IdA1UserSearchParameters, the search text here is a plain string
 * rather than an option, so the encoding always holds one.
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

public record IdA1UserSearchByEmailParameters(
  IdA1TimeRange fieldTimeCreatedRange,

  IdA1TimeRange fieldTimeUpdatedRange,

  CBString fieldSearch,

  IdA1UserColumnOrdering fieldOrdering,

  CBIntegerUnsigned16 fieldLimit)
  implements CBSerializableType
{
  /**
   * Only null checks are made; an empty search string or a limit of zero passes, and neither range
   * is checked for order.
   */
  public IdA1UserSearchByEmailParameters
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
    final IdA1UserSearchByEmailParameters value)
    throws IOException
  {
    // Both ranges share one nested layout, so the created range must come before the updated range
    // for the reader to assign them correctly.
    context.begin("timeCreatedRange");
    IdA1TimeRange.serialize(context, value.fieldTimeCreatedRange);
    context.end("timeCreatedRange");

    context.begin("timeUpdatedRange");
    IdA1TimeRange.serialize(context, value.fieldTimeUpdatedRange);
    context.end("timeUpdatedRange");

    // The search string is written directly with CBString, with no presence marker around it.
    context.begin("search");
    CBString.serialize(context, value.fieldSearch);
    context.end("search");

    context.begin("ordering");
    IdA1UserColumnOrdering.serialize(context, value.fieldOrdering);
    context.end("ordering");

    // The limit is 16-bit unsigned, so it is confined to 0 through 65535.
    context.begin("limit");
    CBIntegerUnsigned16.serialize(context, value.fieldLimit);
    context.end("limit");
  }

  @CBDeserializerMethod
  public static IdA1UserSearchByEmailParameters deserialize(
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

    context.begin("search");
    final var search =
      CBString.deserialize(context);
    context.end("search");

    context.begin("ordering");
    final var ordering =
      IdA1UserColumnOrdering.deserialize(context);
    context.end("ordering");

    context.begin("limit");
    final var limit =
      CBIntegerUnsigned16.deserialize(context);
    context.end("limit");

    // Construction re-runs the null checks on the decoded parts.
    return new IdA1UserSearchByEmailParameters(
      timeCreatedRange,
      timeUpdatedRange,
      search,
      ordering,
      limit
    );
  }
}
