/**
 * The IO7M IdStore administrator protocol/Cedarbridge.
 */

module com.io7m.idstore.protocol.admin.cb {
  requires static org.osgi.annotation.bundle;
  requires static org.osgi.annotation.versioning;

  // Transitive, so modules that read this one can also read the Cedarbridge runtime and time types
  // used in its public signatures.
  requires transitive com.io7m.cedarbridge.runtime.api;
  requires transitive com.io7m.cedarbridge.runtime.time;

  exports com.io7m.idstore.protocol.admin.cb;
}
