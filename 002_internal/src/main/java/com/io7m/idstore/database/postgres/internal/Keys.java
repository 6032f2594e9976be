/*
 * Declares the database's unique and foreign key constraints as jOOQ key objects, each bound to a
 * table singleton and the columns it covers. The unique keys come first because every foreign key
 * names one of them as its target, and Java initializes static fields in textual order, so a
 * foreign key placed above its unique key would be an illegal forward reference. USER_IDS is the
 * shared parent: users, admins, bans, audit rows, login history and email verifications all point
 * at its ID column, while emails and password resets point at USERS or ADMINS directly.
 */
package com.io7m.idstore.database.postgres.internal;

import com.io7m.idstore.database.postgres.internal.tables.Admins;
import com.io7m.idstore.database.postgres.internal.tables.Audit;
import com.io7m.idstore.database.postgres.internal.tables.Bans;
import com.io7m.idstore.database.postgres.internal.tables.EmailVerifications;
import com.io7m.idstore.database.postgres.internal.tables.Emails;
import com.io7m.idstore.database.postgres.internal.tables.LoginHistory;
import com.io7m.idstore.database.postgres.internal.tables.SchemaVersion;
import com.io7m.idstore.database.postgres.internal.tables.UserIds;
import com.io7m.idstore.database.postgres.internal.tables.UserPasswordResets;
import com.io7m.idstore.database.postgres.internal.tables.Users;
import com.io7m.idstore.database.postgres.internal.tables.records.AdminsRecord;
import com.io7m.idstore.database.postgres.internal.tables.records.AuditRecord;
import com.io7m.idstore.database.postgres.internal.tables.records.BansRecord;
import com.io7m.idstore.database.postgres.internal.tables.records.EmailVerificationsRecord;
import com.io7m.idstore.database.postgres.internal.tables.records.EmailsRecord;
import com.io7m.idstore.database.postgres.internal.tables.records.LoginHistoryRecord;
import com.io7m.idstore.database.postgres.internal.tables.records.SchemaVersionRecord;
import com.io7m.idstore.database.postgres.internal.tables.records.UserIdsRecord;
import com.io7m.idstore.database.postgres.internal.tables.records.UserPasswordResetsRecord;
import com.io7m.idstore.database.postgres.internal.tables.records.UsersRecord;

import org.jooq.ForeignKey;
import org.jooq.TableField;
import org.jooq.UniqueKey;
import org.jooq.impl.DSL;
import org.jooq.impl.Internal;

/**
 * A class holding references to all keys.
 */
public class Keys {
  /**
   * Admins are unique on both ID and ID_NAME, so two admins cannot share a name; the trailing true
   * marks each key as enforced.
   */
  public static final UniqueKey<AdminsRecord> CONSTRAINT_7 = Internal.createUniqueKey(Admins.ADMINS, DSL.name("CONSTRAINT_7"), new TableField[] { Admins.ADMINS.ID }, true);
  public static final UniqueKey<AdminsRecord> CONSTRAINT_72 = Internal.createUniqueKey(Admins.ADMINS, DSL.name("CONSTRAINT_72"), new TableField[] { Admins.ADMINS.ID_NAME }, true);
  /**
   * A unique USER_ID means the bans table holds at most one ban per user.
   */
  public static final UniqueKey<BansRecord> CONSTRAINT_1E = Internal.createUniqueKey(Bans.BANS, DSL.name("CONSTRAINT_1E"), new TableField[] { Bans.BANS.USER_ID }, true);
  /**
   * Permit and deny tokens are each unique on their own, so a lookup by either token finds at most
   * one verification row.
   */
  public static final UniqueKey<EmailVerificationsRecord> CONSTRAINT_D = Internal.createUniqueKey(EmailVerifications.EMAIL_VERIFICATIONS, DSL.name("CONSTRAINT_D"), new TableField[] { EmailVerifications.EMAIL_VERIFICATIONS.TOKEN_PERMIT }, true);
  public static final UniqueKey<EmailVerificationsRecord> CONSTRAINT_DD = Internal.createUniqueKey(EmailVerifications.EMAIL_VERIFICATIONS, DSL.name("CONSTRAINT_DD"), new TableField[] { EmailVerifications.EMAIL_VERIFICATIONS.TOKEN_DENY }, true);
  /**
   * At most one schema version row may exist for a given VERSION_LOCK value.
   */
  public static final UniqueKey<SchemaVersionRecord> CHECK_LOCK_PRIMARY = Internal.createUniqueKey(SchemaVersion.SCHEMA_VERSION, DSL.name("CHECK_LOCK_PRIMARY"), new TableField[] { SchemaVersion.SCHEMA_VERSION.VERSION_LOCK }, true);
  /**
   * CONSTRAINT_1 is the target of six foreign keys below, so renaming or dropping it breaks all of
   * them.
   */
  public static final UniqueKey<UserIdsRecord> CONSTRAINT_1 = Internal.createUniqueKey(UserIds.USER_IDS, DSL.name("CONSTRAINT_1"), new TableField[] { UserIds.USER_IDS.ID }, true);
  public static final UniqueKey<UserPasswordResetsRecord> CONSTRAINT_A = Internal.createUniqueKey(UserPasswordResets.USER_PASSWORD_RESETS, DSL.name("CONSTRAINT_A"), new TableField[] { UserPasswordResets.USER_PASSWORD_RESETS.TOKEN }, true);
  /**
   * CONSTRAINT_4 is the target that emails and password resets are checked against.
   */
  public static final UniqueKey<UsersRecord> CONSTRAINT_4 = Internal.createUniqueKey(Users.USERS, DSL.name("CONSTRAINT_4"), new TableField[] { Users.USERS.ID }, true);
  /**
   * An admin's ID must already exist in USER_IDS, the same table that user IDs reference at
   * CONSTRAINT_4D, so both kinds of account draw from one ID space.
   */
  public static final ForeignKey<AdminsRecord, UserIdsRecord> CONSTRAINT_72C = Internal.createForeignKey(Admins.ADMINS, DSL.name("CONSTRAINT_72C"), new TableField[] { Admins.ADMINS.ID }, CONSTRAINT_1, new TableField[] { UserIds.USER_IDS.ID }, true);
  /**
   * Audit rows reference USER_IDS rather than USERS, so any ID present in USER_IDS, whether held
   * by a user or an admin, is accepted.
   */
  public static final ForeignKey<AuditRecord, UserIdsRecord> CONSTRAINT_3 = Internal.createForeignKey(Audit.AUDIT, DSL.name("CONSTRAINT_3"), new TableField[] { Audit.AUDIT.USER_ID }, CONSTRAINT_1, new TableField[] { UserIds.USER_IDS.ID }, true);
  public static final ForeignKey<BansRecord, UserIdsRecord> CONSTRAINT_1EF = Internal.createForeignKey(Bans.BANS, DSL.name("CONSTRAINT_1EF"), new TableField[] { Bans.BANS.USER_ID }, CONSTRAINT_1, new TableField[] { UserIds.USER_IDS.ID }, true);
  public static final ForeignKey<EmailVerificationsRecord, UserIdsRecord> CONSTRAINT_DDE = Internal.createForeignKey(EmailVerifications.EMAIL_VERIFICATIONS, DSL.name("CONSTRAINT_DDE"), new TableField[] { EmailVerifications.EMAIL_VERIFICATIONS.USER_ID }, CONSTRAINT_1, new TableField[] { UserIds.USER_IDS.ID }, true);
  /**
   * An email row carries both a USER_ID and an ADMIN_ID, checked against USERS and ADMINS
   * respectively.
   */
  public static final ForeignKey<EmailsRecord, UsersRecord> CONSTRAINT_7A = Internal.createForeignKey(Emails.EMAILS, DSL.name("CONSTRAINT_7A"), new TableField[] { Emails.EMAILS.USER_ID }, CONSTRAINT_4, new TableField[] { Users.USERS.ID }, true);
  public static final ForeignKey<EmailsRecord, AdminsRecord> CONSTRAINT_7A1 = Internal.createForeignKey(Emails.EMAILS, DSL.name("CONSTRAINT_7A1"), new TableField[] { Emails.EMAILS.ADMIN_ID }, CONSTRAINT_7, new TableField[] { Admins.ADMINS.ID }, true);
  public static final ForeignKey<LoginHistoryRecord, UserIdsRecord> CONSTRAINT_3E = Internal.createForeignKey(LoginHistory.LOGIN_HISTORY, DSL.name("CONSTRAINT_3E"), new TableField[] { LoginHistory.LOGIN_HISTORY.USER_ID }, CONSTRAINT_1, new TableField[] { UserIds.USER_IDS.ID }, true);
  /**
   * Password resets link to USERS, not USER_IDS, so an ID that exists only for an admin is
   * rejected.
   */
  public static final ForeignKey<UserPasswordResetsRecord, UsersRecord> CONSTRAINT_A2 = Internal.createForeignKey(UserPasswordResets.USER_PASSWORD_RESETS, DSL.name("CONSTRAINT_A2"), new TableField[] { UserPasswordResets.USER_PASSWORD_RESETS.USER_ID }, CONSTRAINT_4, new TableField[] { Users.USERS.ID }, true);
  /**
   * USERS.ID is both the table's unique key and a foreign key into USER_IDS, so a user row can
   * only be inserted after its ID is present in USER_IDS.
   */
  public static final ForeignKey<UsersRecord, UserIdsRecord> CONSTRAINT_4D = Internal.createForeignKey(Users.USERS, DSL.name("CONSTRAINT_4D"), new TableField[] { Users.USERS.ID }, CONSTRAINT_1, new TableField[] { UserIds.USER_IDS.ID }, true);
}
