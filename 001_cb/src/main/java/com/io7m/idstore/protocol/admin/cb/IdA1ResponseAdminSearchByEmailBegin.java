/*
 * Carries an admin search-by-email response with the same shape as the plain search response: a
 * request identifier followed by a page of admin summaries. serialize writes them in that order
 * under the names requestId and page, with IdA1AdminSummary::serialize encoding each page element.
 * deserialize reads them in the same order and rebuilds the record.
 */
package com.io7m.idstore.protocol.admin.cb;

import com.io7m.cedarbridge.runtime.api.CBDeserializeType;
import com.io7m.cedarbridge.runtime.api.CBDeserializerMethod;
import com.io7m.cedarbridge.runtime.api.CBSerializableType;
import com.io7m.cedarbridge.runtime.api.CBSerializationContextType;
import com.io7m.cedarbridge.runtime.api.CBSerializeType;
import com.io7m.cedarbridge.runtime.api.CBSerializerMethod;
import com.io7m.cedarbridge.runtime.api.CBUUID;

import java.io.IOException;
import java.util.Objects;

public record IdA1ResponseAdminSearchByEmailBegin(
  CBUUID fieldRequestId,
  IdA1Page<IdA1AdminSummary> fieldPage)
  implements CBSerializableType, ProtocolIdAv1Type
{
  /**
   * Both fields must be non-null; a null raises NullPointerException, also when deserialization
   * builds the record.
   */
  public IdA1ResponseAdminSearchByEmailBegin
  {
    Objects.requireNonNull(fieldRequestId, "fieldRequestId");
    Objects.requireNonNull(fieldPage, "fieldPage");
  }

  @CBSerializerMethod
  public static void serialize(
    final CBSerializationContextType $context,
    final IdA1ResponseAdminSearchByEmailBegin value)
    throws IOException
  {
    // Gives the generic page serializer the summary element serializer, so each admin summary in
    // the page is encoded by IdA1AdminSummary::serialize.
    final CBSerializeType<IdA1Page<IdA1AdminSummary>> pageSerializer = (
      ctx,
      v) ->
      IdA1Page.serialize(
        ctx,
        v,
        IdA1AdminSummary::serialize);

    $context.begin("requestId");
    CBUUID.serialize($context, value.fieldRequestId);
    $context.end("requestId");

    $context.begin("page");
    pageSerializer.execute($context, value.fieldPage);
    $context.end("page");
  }

  @CBDeserializerMethod
  public static IdA1ResponseAdminSearchByEmailBegin deserialize(
    final CBSerializationContextType $context)
    throws IOException
  {
    // Must pair with pageSerializer by using IdA1AdminSummary::deserialize. Otherwise the page
    // elements decode incorrectly.
    final CBDeserializeType<IdA1Page<IdA1AdminSummary>>
      pageDeserializer =
      ctx ->
        IdA1Page.deserialize(
          ctx,
          IdA1AdminSummary::deserialize);

    $context.begin("requestId");
    final var requestId = CBUUID.deserialize($context);
    $context.end("requestId");

    // Read after requestId, mirroring the write order; the page's own deserializer then decodes
    // each element.
    $context.begin("page");
    final var page = pageDeserializer.execute($context);
    $context.end("page");

    return new IdA1ResponseAdminSearchByEmailBegin(requestId, page);
  }
}
