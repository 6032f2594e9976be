/*
 * Holds one login history row: user id, time, host, proxied host and agent at slots 0 to 4.
 * Without a primary key it can be inserted but not updated by key.
 */
package com.io7m.idstore.database.postgres.internal.tables.records;

import com.io7m.idstore.database.postgres.internal.tables.LoginHistory;

import java.time.OffsetDateTime;
import java.util.UUID;

import org.jooq.impl.TableRecordImpl;

@SuppressWarnings({"unchecked", "rawtypes"})
public class LoginHistoryRecord extends TableRecordImpl<LoginHistoryRecord> {

  // Writes slot 0 and marks that field as changed, as every setter in this record does for its own
  // slot.
  public void setUserId(final UUID value) {
    set(0, value);
  }

  public UUID getUserId() {
    return (UUID) get(0);
  }

  public void setTime(final OffsetDateTime value) {
    set(1, value);
  }

  public OffsetDateTime getTime() {
    return (OffsetDateTime) get(1);
  }

  public void setHost(final String value) {
    set(2, value);
  }

  public String getHost() {
    return (String) get(2);
  }

  // proxied_host is a separate column from host, so both values can be kept for one login.
  public void setProxiedHost(final String value) {
    set(3, value);
  }

  public String getProxiedHost() {
    return (String) get(3);
  }

  public void setAgent(final String value) {
    set(4, value);
  }

  public String getAgent() {
    return (String) get(4);
  }

  /**
   * Create a detached LoginHistoryRecord
   */
  public LoginHistoryRecord() {
    super(LoginHistory.LOGIN_HISTORY);
  }

  /**
   * Create a detached, initialised LoginHistoryRecord
   */
  public LoginHistoryRecord(
    final UUID userId,
    final OffsetDateTime time,
    final String host,
    final String proxiedHost,
    final String agent) {
    super(LoginHistory.LOGIN_HISTORY);

    setUserId(userId);
    setTime(time);
    setHost(host);
    setProxiedHost(proxiedHost);
    setAgent(agent);
    // This follows all five setters so every change flag they raised is revised.
    resetChangedOnNotNull();
  }

  private static final long serialVersionUID = 1L;
}
