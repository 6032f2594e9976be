/*
 * Holds one row of the users table as a typed record: setters write values into slots 0 to 9, and
 * getters read them back with a cast to each column's type. The layout matches the admin row up to
 * password_expires, then has deleting at slot 9 and no permissions or initial columns. Extending
 * UpdatableRecordImpl gives key-based update and delete through the one-column UUID primary key
 * that key() returns.
 */
package com.io7m.idstore.database.postgres.internal.tables.records;

import com.io7m.idstore.database.postgres.internal.tables.Users;

import java.time.OffsetDateTime;
import java.util.UUID;

import org.jooq.Record1;
import org.jooq.impl.UpdatableRecordImpl;

@SuppressWarnings({"unchecked", "rawtypes"})
public class UsersRecord extends UpdatableRecordImpl<UsersRecord> {

  /**
   * Setter for <code>public.users.id</code>.
   */
  public void setId(final UUID value) {
    set(0, value);
  }

  /**
   * Getter for <code>public.users.id</code>.
   */
  public UUID getId() {
    // A slot holding another type throws ClassCastException, and an unset slot returns null.
    return (UUID) get(0);
  }

  /**
   * Setter for <code>public.users.id_name</code>.
   */
  public void setIdName(final String value) {
    set(1, value);
  }

  /**
   * Getter for <code>public.users.id_name</code>.
   */
  public String getIdName() {
    return (String) get(1);
  }

  /**
   * Setter for <code>public.users.real_name</code>.
   */
  public void setRealName(final String value) {
    set(2, value);
  }

  /**
   * Getter for <code>public.users.real_name</code>.
   */
  public String getRealName() {
    return (String) get(2);
  }

  /**
   * Setter for <code>public.users.time_created</code>.
   */
  public void setTimeCreated(final OffsetDateTime value) {
    set(3, value);
  }

  /**
   * Getter for <code>public.users.time_created</code>.
   */
  public OffsetDateTime getTimeCreated() {
    return (OffsetDateTime) get(3);
  }

  /**
   * Setter for <code>public.users.time_updated</code>.
   */
  public void setTimeUpdated(final OffsetDateTime value) {
    set(4, value);
  }

  /**
   * Getter for <code>public.users.time_updated</code>.
   */
  public OffsetDateTime getTimeUpdated() {
    return (OffsetDateTime) get(4);
  }

  /**
   * Setter for <code>public.users.password_algo</code>.
   */
  public void setPasswordAlgo(final String value) {
    set(5, value);
  }

  /**
   * Getter for <code>public.users.password_algo</code>.
   */
  public String getPasswordAlgo() {
    return (String) get(5);
  }

  /**
   * Setter for <code>public.users.password_hash</code>.
   */
  public void setPasswordHash(final String value) {
    set(6, value);
  }

  /**
   * Getter for <code>public.users.password_hash</code>.
   */
  public String getPasswordHash() {
    // The hash, salt and algorithm name are separate String columns. The record does not check
    // that they agree with each other.
    return (String) get(6);
  }

  /**
   * Setter for <code>public.users.password_salt</code>.
   */
  public void setPasswordSalt(final String value) {
    set(7, value);
  }

  /**
   * Getter for <code>public.users.password_salt</code>.
   */
  public String getPasswordSalt() {
    return (String) get(7);
  }

  /**
   * Setter for <code>public.users.password_expires</code>.
   */
  public void setPasswordExpires(final OffsetDateTime value) {
    set(8, value);
  }

  /**
   * Getter for <code>public.users.password_expires</code>.
   */
  public OffsetDateTime getPasswordExpires() {
    // Null means the column is unset or SQL NULL, and the record applies no expiry logic itself.
    return (OffsetDateTime) get(8);
  }

  /**
   * Setter for <code>public.users.deleting</code>.
   */
  public void setDeleting(final Boolean value) {
    set(9, value);
  }

  /**
   * Getter for <code>public.users.deleting</code>.
   */
  public Boolean getDeleting() {
    // This is Boolean, not boolean, so it can be null, and unboxing it without a check throws
    // NullPointerException.
    return (Boolean) get(9);
  }

  // -------------------------------------------------------------------------
  // Primary key information
  // -------------------------------------------------------------------------

  @Override
  public Record1<UUID> key() {
    // The raw cast to Record1 relies on the key being one column, which is id, the only UUID field
    // in this record.
    return (Record1) super.key();
  }

  // -------------------------------------------------------------------------
  // Constructors
  // -------------------------------------------------------------------------

  /**
   * Create a detached UsersRecord
   */
  public UsersRecord() {
    // Binds the record to the users table definition, whose field order the slot indexes 0 to 9
    // follow.
    super(Users.USERS);
  }

  /**
   * Create a detached, initialised UsersRecord
   */
  public UsersRecord(
    final UUID id,
    final String idName,
    final String realName,
    final OffsetDateTime timeCreated,
    final OffsetDateTime timeUpdated,
    final String passwordAlgo,
    final String passwordHash,
    final String passwordSalt,
    final OffsetDateTime passwordExpires,
    final Boolean deleting) {
    super(Users.USERS);

    setId(id);
    setIdName(idName);
    setRealName(realName);
    setTimeCreated(timeCreated);
    setTimeUpdated(timeUpdated);
    setPasswordAlgo(passwordAlgo);
    setPasswordHash(passwordHash);
    setPasswordSalt(passwordSalt);
    setPasswordExpires(passwordExpires);
    setDeleting(deleting);
    // This must follow all ten setters: each set call marks its field as changed, and this step
    // revises those flags.
    resetChangedOnNotNull();
  }

  // Fixes the serialization version, so altering it breaks deserialization of earlier serialized
  // instances.
  private static final long serialVersionUID = 1L;
}
