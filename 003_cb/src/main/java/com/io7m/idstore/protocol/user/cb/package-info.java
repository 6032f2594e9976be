/**
 * Exports the message and serializer package from the OSGi bundle at package version 1.0.0.
 */
@Export
@Version("1.0.0")
package com.io7m.idstore.protocol.user.cb;

import org.osgi.annotation.bundle.Export;
import org.osgi.annotation.versioning.Version;
