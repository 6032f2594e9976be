/**
 * Marks this package as exported from the OSGi bundle at package version 1.0.0.
 */
@Export
@Version("1.0.0")
package com.io7m.idstore.protocol.user.cb.internal;

import org.osgi.annotation.bundle.Export;
import org.osgi.annotation.versioning.Version;
