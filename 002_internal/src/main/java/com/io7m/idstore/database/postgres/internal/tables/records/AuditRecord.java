package com.io7m.idstore.database.postgres.internal.tables.records;

import com.io7m.idstore.database.postgres.internal.tables.Audit;

import java.time.OffsetDateTime;
import java.util.UUID;

import org.jooq.impl.TableRecordImpl;

/**
 * A TableRecordImpl rather than an updatable record, so there is no key() override and no way to
 * update or delete an audit row by primary key. Here the id column is simply position 0.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public class AuditRecord extends TableRecordImpl<AuditRecord> {

  /**
   * Setter for <code>public.audit.id</code>.
   */
  public void setId(final Long value) {
    set(0, value);
  }

  /**
   * Getter for <code>public.audit.id</code>.
   */
  public Long getId() {
    return (Long) get(0);
  }

  /**
   * Setter for <code>public.audit.user_id</code>.
   */
  public void setUserId(final UUID value) {
    set(1, value);
  }

  /**
   * Getter for <code>public.audit.user_id</code>.
   */
  public UUID getUserId() {
    return (UUID) get(1);
  }

  /**
   * Setter for <code>public.audit.time</code>.
   */
  public void setTime(final OffsetDateTime value) {
    set(2, value);
  }

  /**
   * Getter for <code>public.audit.time</code>.
   */
  public OffsetDateTime getTime() {
    return (OffsetDateTime) get(2);
  }

  /**
   * Setter for <code>public.audit.type</code>.
   */
  public void setType(final String value) {
    set(3, value);
  }

  /**
   * Getter for <code>public.audit.type</code>.
   */
  public String getType() {
    return (String) get(3);
  }

  /**
   * Create a detached AuditRecord
   */
  public AuditRecord() {
    super(Audit.AUDIT);
  }

  /**
   * Create a detached, initialised AuditRecord
   */
  public AuditRecord(
    final Long id,
    final UUID userId,
    final OffsetDateTime time,
    final String type) {
    super(Audit.AUDIT);

    setId(id);
    setUserId(userId);
    setTime(time);
    setType(type);
    // Runs after every setter so that the changed flags it adjusts cover all four arguments.
    resetChangedOnNotNull();
  }

  private static final long serialVersionUID = 1L;
}
