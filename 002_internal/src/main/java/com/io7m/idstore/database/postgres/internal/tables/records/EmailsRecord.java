/*
 * Holds one row of the emails table, pairing an email address with two UUID columns, user_id at
 * slot 0 and admin_id at slot 1. It extends TableRecordImpl, so it has no primary key methods.
 */
package com.io7m.idstore.database.postgres.internal.tables.records;

import com.io7m.idstore.database.postgres.internal.tables.Emails;

import java.util.UUID;

import org.jooq.impl.TableRecordImpl;

@SuppressWarnings({"unchecked", "rawtypes"})
public class EmailsRecord extends TableRecordImpl<EmailsRecord> {

  /**
   * Setter for <code>public.emails.user_id</code>.
   */
  public void setUserId(final UUID value) {
    set(0, value);
  }

  /**
   * Getter for <code>public.emails.user_id</code>.
   */
  public UUID getUserId() {
    return (UUID) get(0);
  }

  /**
   * Setter for <code>public.emails.admin_id</code>.
   */
  public void setAdminId(final UUID value) {
    set(1, value);
  }

  /**
   * Getter for <code>public.emails.admin_id</code>.
   */
  public UUID getAdminId() {
    // admin_id sits beside user_id in the same row, and the record sets no rule on which of the
    // two is filled.
    return (UUID) get(1);
  }

  /**
   * Setter for <code>public.emails.email_address</code>.
   */
  public void setEmailAddress(final String value) {
    set(2, value);
  }

  /**
   * Getter for <code>public.emails.email_address</code>.
   */
  public String getEmailAddress() {
    return (String) get(2);
  }

  /**
   * Create a detached EmailsRecord
   */
  public EmailsRecord() {
    super(Emails.EMAILS);
  }

  /**
   * Create a detached, initialised EmailsRecord
   */
  public EmailsRecord(
    final UUID userId,
    final UUID adminId,
    final String emailAddress) {
    super(Emails.EMAILS);

    setUserId(userId);
    setAdminId(adminId);
    setEmailAddress(emailAddress);
    // This is called last so it sees the flags raised by all three setters.
    resetChangedOnNotNull();
  }

  private static final long serialVersionUID = 1L;
}
