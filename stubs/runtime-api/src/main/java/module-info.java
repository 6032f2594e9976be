/*
 * Stand-in: part of a small replacement for the message runtime, written from the project's calls.
 */

/**
 * Message runtime stand-in: values, containers and the serialization context.
 */

module com.io7m.cedarbridge.runtime.api {
  exports com.io7m.cedarbridge.runtime.api;
}
