/*
 * Holds one row of the email_verifications table: user id, email, two token strings, an expiry
 * time and an operation string, each at a fixed slot index. It extends TableRecordImpl, not
 * UpdatableRecordImpl, so it has no primary key and no key-based update or refresh. Rows are
 * inserted and matched through their column values.
 */
package com.io7m.idstore.database.postgres.internal.tables.records;

import com.io7m.idstore.database.postgres.internal.tables.EmailVerifications;

import java.time.OffsetDateTime;
import java.util.UUID;

import org.jooq.impl.TableRecordImpl;

@SuppressWarnings({"unchecked", "rawtypes"})
public class EmailVerificationsRecord extends TableRecordImpl<EmailVerificationsRecord> {

  /**
   * Setter for <code>public.email_verifications.user_id</code>.
   */
  public void setUserId(final UUID value) {
    set(0, value);
  }

  /**
   * Getter for <code>public.email_verifications.user_id</code>.
   */
  public UUID getUserId() {
    return (UUID) get(0);
  }

  /**
   * Setter for <code>public.email_verifications.email</code>.
   */
  public void setEmail(final String value) {
    set(1, value);
  }

  /**
   * Getter for <code>public.email_verifications.email</code>.
   */
  public String getEmail() {
    return (String) get(1);
  }

  /**
   * Setter for <code>public.email_verifications.token_permit</code>.
   */
  public void setTokenPermit(final String value) {
    set(2, value);
  }

  /**
   * Getter for <code>public.email_verifications.token_permit</code>.
   */
  public String getTokenPermit() {
    // token_permit and token_deny are separate columns, so each row carries two token values. The
    // record treats both as opaque strings.
    return (String) get(2);
  }

  /**
   * Setter for <code>public.email_verifications.token_deny</code>.
   */
  public void setTokenDeny(final String value) {
    set(3, value);
  }

  /**
   * Getter for <code>public.email_verifications.token_deny</code>.
   */
  public String getTokenDeny() {
    return (String) get(3);
  }

  /**
   * Setter for <code>public.email_verifications.expires</code>.
   */
  public void setExpires(final OffsetDateTime value) {
    set(4, value);
  }

  /**
   * Getter for <code>public.email_verifications.expires</code>.
   */
  public OffsetDateTime getExpires() {
    return (OffsetDateTime) get(4);
  }

  /**
   * Setter for <code>public.email_verifications.operation</code>.
   */
  public void setOperation(final String value) {
    set(5, value);
  }

  /**
   * Getter for <code>public.email_verifications.operation</code>.
   */
  public String getOperation() {
    // The operation is a free String, and the record does not restrict which values it may hold.
    return (String) get(5);
  }

  /**
   * Create a detached EmailVerificationsRecord
   */
  public EmailVerificationsRecord() {
    super(EmailVerifications.EMAIL_VERIFICATIONS);
  }

  /**
   * Create a detached, initialised EmailVerificationsRecord
   */
  public EmailVerificationsRecord(
    final UUID userId,
    final String email,
    final String tokenPermit,
    final String tokenDeny,
    final OffsetDateTime expires,
    final String operation) {
    super(EmailVerifications.EMAIL_VERIFICATIONS);

    setUserId(userId);
    setEmail(email);
    setTokenPermit(tokenPermit);
    setTokenDeny(tokenDeny);
    setExpires(expires);
    setOperation(operation);
    // This runs after all six setters so the change flags it revises include each of them. An
    // insert from this record uses those flags to decide which columns to send.
    resetChangedOnNotNull();
  }

  private static final long serialVersionUID = 1L;
}
