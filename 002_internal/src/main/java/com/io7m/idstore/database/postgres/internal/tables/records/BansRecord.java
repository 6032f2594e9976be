/*
 * Holds one row of the bans table: a UUID user id at slot 0, a reason string and an expiry time,
 * each read and written by index. As an updatable record it is keyed by one UUID column, and
 * user_id is the only UUID field. So at most one ban row exists per user id.
 */
package com.io7m.idstore.database.postgres.internal.tables.records;

import com.io7m.idstore.database.postgres.internal.tables.Bans;

import java.time.OffsetDateTime;
import java.util.UUID;

import org.jooq.Record1;
import org.jooq.impl.UpdatableRecordImpl;

@SuppressWarnings({"unchecked", "rawtypes"})
public class BansRecord extends UpdatableRecordImpl<BansRecord> {

  /**
   * Setter for <code>public.bans.user_id</code>.
   */
  public void setUserId(final UUID value) {
    set(0, value);
  }

  /**
   * Getter for <code>public.bans.user_id</code>.
   */
  public UUID getUserId() {
    return (UUID) get(0);
  }

  /**
   * Setter for <code>public.bans.reason</code>.
   */
  public void setReason(final String value) {
    set(1, value);
  }

  /**
   * Getter for <code>public.bans.reason</code>.
   */
  public String getReason() {
    return (String) get(1);
  }

  /**
   * Setter for <code>public.bans.expires</code>.
   */
  public void setExpires(final OffsetDateTime value) {
    set(2, value);
  }

  /**
   * Getter for <code>public.bans.expires</code>.
   */
  public OffsetDateTime getExpires() {
    // Returns null when the slot was never set or the column is SQL NULL. The record itself does
    // no comparison against the current time.
    return (OffsetDateTime) get(2);
  }

  // -------------------------------------------------------------------------
  // Primary key information
  // -------------------------------------------------------------------------

  @Override
  public Record1<UUID> key() {
    return (Record1) super.key();
  }

  // -------------------------------------------------------------------------
  // Constructors
  // -------------------------------------------------------------------------

  /**
   * Create a detached BansRecord
   */
  public BansRecord() {
    super(Bans.BANS);
  }

  /**
   * Create a detached, initialised BansRecord
   */
  public BansRecord(
    final UUID userId,
    final String reason,
    final OffsetDateTime expires) {
    super(Bans.BANS);

    setUserId(userId);
    setReason(reason);
    setExpires(expires);
    // This is kept last so it revises the change flags raised by all three setters.
    resetChangedOnNotNull();
  }

  private static final long serialVersionUID = 1L;
}
