/*
 * Encodes and decodes the reply to creating a user: the request's UUID followed by the created
 * user. The two fields are written and read in the same order, each between begin and end calls
 * that carry its label.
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
 * A new user was created.
 */

public record IdA1ResponseUserCreate(
  CBUUID fieldRequestId,
  IdA1User fieldUser)
  implements CBSerializableType, ProtocolIdAv1Type
{
  /**
   * Both components must be non-null, including those produced by deserialize.
   */
  public IdA1ResponseUserCreate
  {
    Objects.requireNonNull(fieldRequestId, "fieldRequestId");
    Objects.requireNonNull(fieldUser, "fieldUser");
  }

  @CBSerializerMethod
  public static void serialize(
    final CBSerializationContextType $context,
    final IdA1ResponseUserCreate $x)
    throws IOException
  {

    // The order requestId then user is mirrored in deserialize; changing one side without the
    // other breaks decoding.
    $context.begin("requestId");
    CBUUID.serialize($context,$x.fieldRequestId);
    $context.end("requestId");

    $context.begin("user");
    IdA1User.serialize($context,$x.fieldUser);
    $context.end("user");
  }

  @CBDeserializerMethod
  public static IdA1ResponseUserCreate deserialize(
    final CBSerializationContextType $context)
    throws IOException
  {

    $context.begin("requestId");
    final var requestId = CBUUID.deserialize($context);
    $context.end("requestId");

    $context.begin("user");
    // The user's layout is handled entirely by IdA1User.deserialize, inside the "user" label.
    final var user = IdA1User.deserialize($context);
    $context.end("user");

    return new IdA1ResponseUserCreate(
      requestId,
      user
    );
  }
}
