/*
 * Holds one row of user_password_resets: user id, token string and expiry time at slots 0 to 2. It
 * extends TableRecordImpl, so there is no key() or key-based update. A row is found through its
 * column values.
 */
package com.io7m.idstore.database.postgres.internal.tables.records;

import com.io7m.idstore.database.postgres.internal.tables.UserPasswordResets;

import java.time.OffsetDateTime;
import java.util.UUID;

import org.jooq.impl.TableRecordImpl;

@SuppressWarnings({"unchecked", "rawtypes"})
public class UserPasswordResetsRecord extends TableRecordImpl<UserPasswordResetsRecord> {

  /**
   * Setter for <code>public.user_password_resets.user_id</code>.
   */
  public void setUserId(final UUID value) {
    set(0, value);
  }

  /**
   * Getter for <code>public.user_password_resets.user_id</code>.
   */
  public UUID getUserId() {
    return (UUID) get(0);
  }

  /**
   * Setter for <code>public.user_password_resets.token</code>.
   */
  public void setToken(final String value) {
    set(1, value);
  }

  /**
   * Getter for <code>public.user_password_resets.token</code>.
   */
  public String getToken() {
    return (String) get(1);
  }

  /**
   * Setter for <code>public.user_password_resets.expires</code>.
   */
  public void setExpires(final OffsetDateTime value) {
    set(2, value);
  }

  /**
   * Getter for <code>public.user_password_resets.expires</code>.
   */
  public OffsetDateTime getExpires() {
    // Returns null when the slot is unset or the column is SQL NULL. This record does no
    // comparison against the current time.
    return (OffsetDateTime) get(2);
  }

  /**
   * Create a detached UserPasswordResetsRecord
   */
  public UserPasswordResetsRecord() {
    super(UserPasswordResets.USER_PASSWORD_RESETS);
  }

  /**
   * Create a detached, initialised UserPasswordResetsRecord
   */
  public UserPasswordResetsRecord(
    final UUID userId,
    final String token,
    final OffsetDateTime expires) {
    super(UserPasswordResets.USER_PASSWORD_RESETS);

    setUserId(userId);
    setToken(token);
    setExpires(expires);
    // This comes after the three setters so it revises all of their change flags.
    resetChangedOnNotNull();
  }

  private static final long serialVersionUID = 1L;
}
