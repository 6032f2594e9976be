package com.io7m.idstore.protocol.user.cb;

/**
 * A message in any version of the protocol.
 */

public sealed interface ProtocolIdUType
  permits ProtocolIdUv1Type
{

}
