/**
 * The IO7M IdStore administrator protocol/Cedarbridge.
 */

module com.io7m.idstore.protocol.admin.cb {
  requires static org.osgi.annotation.bundle;
  requires static org.osgi.annotation.versioning;

  // Transitive because the exported records expose Cedarbridge runtime types in their public
  // signatures, so consumers can read them without declaring them.
  requires transitive com.io7m.idstore.protocol.admin;
  requires transitive com.io7m.idstore.protocol.api;
  requires transitive com.io7m.cedarbridge.runtime.api;
  requires transitive com.io7m.cedarbridge.runtime.bssio;
  requires transitive com.io7m.cedarbridge.runtime.convenience;
  requires transitive com.io7m.cedarbridge.runtime.time;
  requires transitive com.io7m.repetoir.core;
  requires com.io7m.jbssio.api;
  requires com.io7m.jbssio.vanilla;

  exports com.io7m.idstore.protocol.admin.cb;
}
