/*
 * Holds a row of the user_ids table, whose only field is a UUID id at slot 0. That field is also
 * the single-column primary key, so key() wraps the same value that getId() returns.
 */
package com.io7m.idstore.database.postgres.internal.tables.records;

import com.io7m.idstore.database.postgres.internal.tables.UserIds;

import java.util.UUID;

import org.jooq.Record1;
import org.jooq.impl.UpdatableRecordImpl;

@SuppressWarnings({"unchecked", "rawtypes"})
public class UserIdsRecord extends UpdatableRecordImpl<UserIdsRecord> {

  /**
   * Setter for <code>public.user_ids.id</code>.
   */
  public void setId(final UUID value) {
    set(0, value);
  }

  /**
   * Getter for <code>public.user_ids.id</code>.
   */
  public UUID getId() {
    return (UUID) get(0);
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
   * Create a detached UserIdsRecord
   */
  public UserIdsRecord() {
    // Binds the record to USER_IDS, whose one field is what slot 0 refers to.
    super(UserIds.USER_IDS);
  }

  /**
   * Create a detached, initialised UserIdsRecord
   */
  public UserIdsRecord(final UUID id) {
    super(UserIds.USER_IDS);

    setId(id);
    // Revises the change flag raised by setId, so it has to stay after that setter.
    resetChangedOnNotNull();
  }

  private static final long serialVersionUID = 1L;
}
