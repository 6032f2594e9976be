/*
 * Holds the schema_version row: a lock string, an application id string and a Long version number
 * at slots 0 to 2. As an updatable record it is keyed by one String column, so key() returns a
 * Record1 of String.
 */
package com.io7m.idstore.database.postgres.internal.tables.records;

import com.io7m.idstore.database.postgres.internal.tables.SchemaVersion;

import org.jooq.Record1;
import org.jooq.impl.UpdatableRecordImpl;

@SuppressWarnings({"unchecked", "rawtypes"})
public class SchemaVersionRecord extends UpdatableRecordImpl<SchemaVersionRecord> {

  /**
   * Setter for <code>public.schema_version.version_lock</code>.
   */
  public void setVersionLock(final String value) {
    set(0, value);
  }

  /**
   * Getter for <code>public.schema_version.version_lock</code>.
   */
  public String getVersionLock() {
    return (String) get(0);
  }

  /**
   * Setter for <code>public.schema_version.version_application_id</code>.
   */
  public void setVersionApplicationId(final String value) {
    set(1, value);
  }

  /**
   * Getter for <code>public.schema_version.version_application_id</code>.
   */
  public String getVersionApplicationId() {
    return (String) get(1);
  }

  /**
   * Setter for <code>public.schema_version.version_number</code>.
   */
  public void setVersionNumber(final Long value) {
    set(2, value);
  }

  /**
   * Getter for <code>public.schema_version.version_number</code>.
   */
  public Long getVersionNumber() {
    // This is Long, not long, so an unset slot or SQL NULL yields null, and unboxing it without a
    // check throws NullPointerException.
    return (Long) get(2);
  }

  // -------------------------------------------------------------------------
  // Primary key information
  // -------------------------------------------------------------------------

  @Override
  public Record1<String> key() {
    // Both the lock and the application id are Strings, so this cast does not show which of them
    // is the key. It relies only on the key being a single column.
    return (Record1) super.key();
  }

  // -------------------------------------------------------------------------
  // Constructors
  // -------------------------------------------------------------------------

  /**
   * Create a detached SchemaVersionRecord
   */
  public SchemaVersionRecord() {
    super(SchemaVersion.SCHEMA_VERSION);
  }

  /**
   * Create a detached, initialised SchemaVersionRecord
   */
  public SchemaVersionRecord(
    final String versionLock,
    final String versionApplicationId,
    final Long versionNumber) {
    super(SchemaVersion.SCHEMA_VERSION);

    setVersionLock(versionLock);
    setVersionApplicationId(versionApplicationId);
    setVersionNumber(versionNumber);
    // This runs after the three setters and revises the change flags they raised.
    resetChangedOnNotNull();
  }

  private static final long serialVersionUID = 1L;
}
