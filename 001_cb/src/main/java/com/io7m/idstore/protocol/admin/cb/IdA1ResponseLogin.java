/*
 * Encodes and decodes the reply to a successful login: the request's UUID followed by the admin
 * record. Both are written and read in that fixed order, each between begin and end calls that
 * carry its label.
 */
package com.io7m.idstore.protocol.admin.cb;

import com.io7m.cedarbridge.runtime.api.CBDeserializerMethod;
import com.io7m.cedarbridge.runtime.api.CBSerializableType;
import com.io7m.cedarbridge.runtime.api.CBSerializationContextType;
import com.io7m.cedarbridge.runtime.api.CBSerializerMethod;
import com.io7m.cedarbridge.runtime.api.CBUUID;

import java.io.IOException;
import java.util.Objects;

/**
 * The login succeeded.
 */

public record IdA1ResponseLogin(
  CBUUID fieldRequestId,
  IdA1Admin fieldAdmin)
  implements CBSerializableType, ProtocolIdAv1Type
{
  /**
   * Both components must be non-null, and decoded values pass through this same check.
   */
  public IdA1ResponseLogin
  {
    Objects.requireNonNull(fieldRequestId, "fieldRequestId");
    Objects.requireNonNull(fieldAdmin, "fieldAdmin");
  }

  @CBSerializerMethod
  public static void serialize(
    final CBSerializationContextType $context,
    final IdA1ResponseLogin $x)
    throws IOException
  {

    // requestId is handled first here and in deserialize; reordering these blocks requires the
    // same reordering there.
    $context.begin("requestId");
    CBUUID.serialize($context,$x.fieldRequestId);
    $context.end("requestId");

    $context.begin("admin");
    IdA1Admin.serialize($context,$x.fieldAdmin);
    $context.end("admin");
  }

  @CBDeserializerMethod
  public static IdA1ResponseLogin deserialize(
    final CBSerializationContextType $context)
    throws IOException
  {

    $context.begin("requestId");
    final var requestId = CBUUID.deserialize($context);
    $context.end("requestId");

    $context.begin("admin");
    // Decoding the admin is delegated entirely to IdA1Admin.deserialize, inside the "admin" label.
    final var admin = IdA1Admin.deserialize($context);
    $context.end("admin");

    return new IdA1ResponseLogin(
      requestId,
      admin
    );
  }
}
