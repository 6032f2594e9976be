package com.io7m.idstore.protocol.admin.cb;

/**
 * A message in any version of the protocol
 */

public sealed interface ProtocolIdAType
  permits ProtocolIdAv1Type
{

}
