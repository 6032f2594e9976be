package com.io7m.idstore.protocol.user.cb;

import com.io7m.cedarbridge.runtime.api.CBDeserializerMethod;
import com.io7m.cedarbridge.runtime.api.CBSerializableType;
import com.io7m.cedarbridge.runtime.api.CBSerializationContextType;
import com.io7m.cedarbridge.runtime.api.CBSerializerMethod;
import com.io7m.cedarbridge.runtime.api.CBString;

import java.io.IOException;
import java.util.Objects;

/**
 * Command that sets the user's new real name. Its wire form is a single "realName" field.
 */
public record IdU1CommandRealnameUpdate(
  CBString fieldRealName)
  implements CBSerializableType, ProtocolIdUv1Type
{
  /**
   * Null is rejected, so a decoded value always holds the real name.
   */
  public IdU1CommandRealnameUpdate
  {
    Objects.requireNonNull(fieldRealName, "fieldRealName");
  }

  @CBSerializerMethod
  public static void serialize(
    final CBSerializationContextType context,
    final IdU1CommandRealnameUpdate value)
    throws IOException
  {
    {
      context.begin("realName");
      CBString.serialize(context, value.fieldRealName);
      context.end("realName");
    }
  }

  @CBDeserializerMethod
  public static IdU1CommandRealnameUpdate deserialize(
    final CBSerializationContextType context)
    throws IOException
  {
    final CBString fieldRealName;
    {
      context.begin("realName");
      fieldRealName = CBString.deserialize(context);
      context.end("realName");
    }
    return new IdU1CommandRealnameUpdate(fieldRealName);
  }
}
