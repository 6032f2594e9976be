/**
 * Declares the package's OSGi semantic version, which importing bundles match against.
 */
@Version("1.0.0")
package com.io7m.idstore.database.postgres.internal;

import org.osgi.annotation.versioning.Version;
