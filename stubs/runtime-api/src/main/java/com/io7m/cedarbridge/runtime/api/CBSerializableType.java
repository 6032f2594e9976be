/*
 * Stand-in: part of a small replacement for the message runtime, written from the project's calls.
 */

package com.io7m.cedarbridge.runtime.api;

/**
 * The type of values that can be sent on the wire.
 */

public interface CBSerializableType
{

}
