/*
 * Stand-in: part of a small replacement for the message runtime, written from the project's calls.
 */

/**
 * Message runtime stand-in: time values.
 */

module com.io7m.cedarbridge.runtime.time {
  requires transitive com.io7m.cedarbridge.runtime.api;

  exports com.io7m.cedarbridge.runtime.time;
}
