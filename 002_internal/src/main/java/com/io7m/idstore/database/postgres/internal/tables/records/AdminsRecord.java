/*
 * Holds one row of the admins table as a typed jOOQ record. Each setter writes a value into a
 * fixed slot by index, and each getter reads that slot back with a cast to the column's Java type.
 * Because it extends UpdatableRecordImpl, the row is identified by its single-column primary key,
 * which key() exposes as a Record1 of UUID. The full constructor fills all twelve slots in table
 * order and then revises the change flags that those setters raised.
 */
package com.io7m.idstore.database.postgres.internal.tables.records;

import com.io7m.idstore.database.postgres.internal.tables.Admins;

import java.time.OffsetDateTime;
import java.util.UUID;

import org.jooq.Record1;
import org.jooq.impl.UpdatableRecordImpl;

@SuppressWarnings({"unchecked", "rawtypes"})
public class AdminsRecord extends UpdatableRecordImpl<AdminsRecord> {

  /**
   * Setter for <code>public.admins.id</code>.
   */
  public void setId(final UUID value) {
    set(0, value);
  }

  /**
   * Getter for <code>public.admins.id</code>.
   */
  public UUID getId() {
    // Slot indexes must match the field order of Admins.ADMINS. A slot holding another type throws
    // ClassCastException, and an unset slot returns null.
    return (UUID) get(0);
  }

  /**
   * Setter for <code>public.admins.id_name</code>.
   */
  public void setIdName(final String value) {
    set(1, value);
  }

  /**
   * Getter for <code>public.admins.id_name</code>.
   */
  public String getIdName() {
    return (String) get(1);
  }

  /**
   * Setter for <code>public.admins.real_name</code>.
   */
  public void setRealName(final String value) {
    set(2, value);
  }

  /**
   * Getter for <code>public.admins.real_name</code>.
   */
  public String getRealName() {
    return (String) get(2);
  }

  /**
   * Setter for <code>public.admins.time_created</code>.
   */
  public void setTimeCreated(final OffsetDateTime value) {
    set(3, value);
  }

  /**
   * Getter for <code>public.admins.time_created</code>.
   */
  public OffsetDateTime getTimeCreated() {
    return (OffsetDateTime) get(3);
  }

  /**
   * Setter for <code>public.admins.time_updated</code>.
   */
  public void setTimeUpdated(final OffsetDateTime value) {
    set(4, value);
  }

  /**
   * Getter for <code>public.admins.time_updated</code>.
   */
  public OffsetDateTime getTimeUpdated() {
    return (OffsetDateTime) get(4);
  }

  /**
   * Setter for <code>public.admins.password_algo</code>.
   */
  public void setPasswordAlgo(final String value) {
    set(5, value);
  }

  /**
   * Getter for <code>public.admins.password_algo</code>.
   */
  public String getPasswordAlgo() {
    return (String) get(5);
  }

  /**
   * Setter for <code>public.admins.password_hash</code>.
   */
  public void setPasswordHash(final String value) {
    set(6, value);
  }

  /**
   * Getter for <code>public.admins.password_hash</code>.
   */
  public String getPasswordHash() {
    return (String) get(6);
  }

  /**
   * Setter for <code>public.admins.password_salt</code>.
   */
  public void setPasswordSalt(final String value) {
    set(7, value);
  }

  /**
   * Getter for <code>public.admins.password_salt</code>.
   */
  public String getPasswordSalt() {
    return (String) get(7);
  }

  /**
   * Setter for <code>public.admins.password_expires</code>.
   */
  public void setPasswordExpires(final OffsetDateTime value) {
    set(8, value);
  }

  /**
   * Getter for <code>public.admins.password_expires</code>.
   */
  public OffsetDateTime getPasswordExpires() {
    return (OffsetDateTime) get(8);
  }

  /**
   * Setter for <code>public.admins.permissions</code>.
   */
  public void setPermissions(final String value) {
    set(9, value);
  }

  /**
   * Getter for <code>public.admins.permissions</code>.
   */
  public String getPermissions() {
    // Permissions are held as one String column, so this record does no parsing or checking of
    // their contents.
    return (String) get(9);
  }

  /**
   * Setter for <code>public.admins.deleting</code>.
   */
  public void setDeleting(final Boolean value) {
    set(10, value);
  }

  /**
   * Getter for <code>public.admins.deleting</code>.
   */
  public Boolean getDeleting() {
    // This is Boolean rather than boolean, so an unset slot or SQL NULL comes back as null, and
    // unboxing it without a check throws NullPointerException.
    return (Boolean) get(10);
  }

  /**
   * Setter for <code>public.admins.initial</code>.
   */
  public void setInitial(final Boolean value) {
    set(11, value);
  }

  /**
   * Getter for <code>public.admins.initial</code>.
   */
  public Boolean getInitial() {
    return (Boolean) get(11);
  }

  // -------------------------------------------------------------------------
  // Primary key information
  // -------------------------------------------------------------------------

  @Override
  public Record1<UUID> key() {
    // super.key() returns the key values as a generic Record. The raw cast to Record1 holds only
    // because the key is one column, and that column is id, the only UUID field.
    return (Record1) super.key();
  }

  // -------------------------------------------------------------------------
  // Constructors
  // -------------------------------------------------------------------------

  /**
   * Create a detached AdminsRecord
   */
  public AdminsRecord() {
    // Binds the record to the admins table definition, which supplies the field list that the
    // numeric slot indexes refer to.
    super(Admins.ADMINS);
  }

  /**
   * Create a detached, initialised AdminsRecord
   */
  public AdminsRecord(
    final UUID id,
    final String idName,
    final String realName,
    final OffsetDateTime timeCreated,
    final OffsetDateTime timeUpdated,
    final String passwordAlgo,
    final String passwordHash,
    final String passwordSalt,
    final OffsetDateTime passwordExpires,
    final String permissions,
    final Boolean deleting,
    final Boolean initial) {
    super(Admins.ADMINS);

    setId(id);
    setIdName(idName);
    setRealName(realName);
    setTimeCreated(timeCreated);
    setTimeUpdated(timeUpdated);
    setPasswordAlgo(passwordAlgo);
    setPasswordHash(passwordHash);
    setPasswordSalt(passwordSalt);
    setPasswordExpires(passwordExpires);
    setPermissions(permissions);
    setDeleting(deleting);
    setInitial(initial);
    // This must come after every setter, because each set call marks its field as changed and this
    // step revises those flags. A setter moved below it would keep its flag as set.
    resetChangedOnNotNull();
  }

  // Fixes the serialization version, so changing it stops previously serialized instances from
  // deserializing.
  private static final long serialVersionUID = 1L;
}
