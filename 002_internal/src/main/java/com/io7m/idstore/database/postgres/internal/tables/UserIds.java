package com.io7m.idstore.database.postgres.internal.tables;

import com.io7m.idstore.database.postgres.internal.DefaultSchema;
import com.io7m.idstore.database.postgres.internal.Keys;
import com.io7m.idstore.database.postgres.internal.tables.records.UserIdsRecord;

import java.util.Collection;
import java.util.UUID;

import org.jooq.Condition;
import org.jooq.Field;
import org.jooq.ForeignKey;
import org.jooq.InverseForeignKey;
import org.jooq.Name;
import org.jooq.Path;
import org.jooq.PlainSQL;
import org.jooq.QueryPart;
import org.jooq.SQL;
import org.jooq.Schema;
import org.jooq.Select;
import org.jooq.Table;
import org.jooq.TableField;
import org.jooq.TableOptions;
import org.jooq.UniqueKey;
import org.jooq.impl.DSL;
import org.jooq.impl.SQLDataType;
import org.jooq.impl.TableImpl;

@SuppressWarnings({ "all", "unchecked", "rawtypes" })
public class UserIds extends TableImpl<UserIdsRecord> {

  // TableImpl is serializable, and this fixes the stream version for this class.
  private static final long serialVersionUID = 1L;

  /**
   * The reference instance of <code>USER_IDS</code>
   */
  public static final UserIds USER_IDS = new UserIds();

  /**
   * The class holding records for this type
   */
  @Override
  public Class<UserIdsRecord> getRecordType() {
    return UserIdsRecord.class;
  }

  /**
   * The column <code>USER_IDS.ID</code>.
   */
  public final TableField<UserIdsRecord, UUID> ID = createField(DSL.name("ID"), SQLDataType.UUID.nullable(false), this, "");

  private UserIds(Name alias, Table<UserIdsRecord> aliased) {
    this(alias, aliased, null, null);
  }

  // The other constructors all end here. Parameters and condition stay null except when called
  // from where(...), and the table comment is empty.
  private UserIds(Name alias, Table<UserIdsRecord> aliased, Field<?>[] parameters, Condition where) {
    super(alias, null, aliased, parameters, DSL.comment(""), TableOptions.table(), where);
  }

  /**
   * Create an aliased <code>USER_IDS</code> table reference
   */
  public UserIds(String alias) {
    this(DSL.name(alias), USER_IDS);
  }

  /**
   * Create an aliased <code>USER_IDS</code> table reference
   */
  public UserIds(Name alias) {
    this(alias, USER_IDS);
  }

  /**
   * Create a <code>USER_IDS</code> table reference
   */
  public UserIds() {
    // This constructor must not refer to USER_IDS, because it builds that static instance and the
    // field is still null while it runs. A null source marks this as the base table rather than an
    // alias.
    this(DSL.name("USER_IDS"), null);
  }

  public <O extends org.jooq.Record> UserIds(Table<O> path, ForeignKey<O, UserIdsRecord> childPath, InverseForeignKey<O, UserIdsRecord> parentPath) {
    // Used for path joins: the result stands for USER_IDS reached through the given foreign key.
    super(path, childPath, parentPath, USER_IDS);
  }

  /**
   * A subtype implementing {@link Path} for simplified path-based joins.
   */
  @SuppressWarnings("hiding")
  public static class UserIdsPath extends UserIds implements Path<UserIdsRecord> {

    private static final long serialVersionUID = 1L;
    public <O extends org.jooq.Record> UserIdsPath(Table<O> path, ForeignKey<O, UserIdsRecord> childPath, InverseForeignKey<O, UserIdsRecord> parentPath) {
      super(path, childPath, parentPath);
    }
    private UserIdsPath(Name alias, Table<UserIdsRecord> aliased) {
      super(alias, aliased);
    }

    /**
     * These overrides keep the Path type after aliasing, so the alias can still be used in
     * path-based joins.
     */
    @Override
    public UserIdsPath as(String alias) {
      return new UserIdsPath(DSL.name(alias), this);
    }

    @Override
    public UserIdsPath as(Name alias) {
      return new UserIdsPath(alias, this);
    }

    @Override
    public UserIdsPath as(Table<?> alias) {
      return new UserIdsPath(alias.getQualifiedName(), this);
    }
  }

  @Override
  public Schema getSchema() {
    // An aliased reference returns no schema, so its alias is rendered unqualified. Only the base
    // table is qualified with the default schema.
    return aliased() ? null : DefaultSchema.DEFAULT_SCHEMA;
  }

  @Override
  public UniqueKey<UserIdsRecord> getPrimaryKey() {
    return Keys.CONSTRAINT_1;
  }

  // Each path below is built from an inverse key only, with a null child key, so it is a to-many
  // join from a USER_IDS row to the rows that reference it.
  private transient Admins.AdminsPath _admins;

  /**
   * Get the implicit to-many join path to the
   * <code>ADMINS</code> table
   */
  public Admins.AdminsPath admins() {
    // The path is built on first use and then cached per instance. The field is transient, so
    // after deserialization it is null again and gets rebuilt here.
    if (_admins == null)
      _admins = new Admins.AdminsPath(this, null, Keys.CONSTRAINT_72C.getInverseKey());

    return _admins;
  }

  private transient Audit.AuditPath _audit;

  /**
   * Get the implicit to-many join path to the
   * <code>AUDIT</code> table
   */
  public Audit.AuditPath audit() {
    if (_audit == null)
      _audit = new Audit.AuditPath(this, null, Keys.CONSTRAINT_3.getInverseKey());

    return _audit;
  }

  private transient Bans.BansPath _bans;

  /**
   * Get the implicit to-many join path to the
   * <code>BANS</code> table
   */
  public Bans.BansPath bans() {
    if (_bans == null)
      _bans = new Bans.BansPath(this, null, Keys.CONSTRAINT_1EF.getInverseKey());

    return _bans;
  }

  private transient EmailVerifications.EmailVerificationsPath _emailVerifications;

  /**
   * Get the implicit to-many join path to the
   * <code>EMAIL_VERIFICATIONS</code> table
   */
  public EmailVerifications.EmailVerificationsPath emailVerifications() {
    if (_emailVerifications == null)
      _emailVerifications = new EmailVerifications.EmailVerificationsPath(this, null, Keys.CONSTRAINT_DDE.getInverseKey());

    return _emailVerifications;
  }

  private transient LoginHistory.LoginHistoryPath _loginHistory;

  /**
   * Get the implicit to-many join path to the
   * <code>LOGIN_HISTORY</code> table
   */
  public LoginHistory.LoginHistoryPath loginHistory() {
    if (_loginHistory == null)
      _loginHistory = new LoginHistory.LoginHistoryPath(this, null, Keys.CONSTRAINT_3E.getInverseKey());

    return _loginHistory;
  }

  private transient Users.UsersPath _users;

  /**
   * Get the implicit to-many join path to the
   * <code>USERS</code> table
   */
  public Users.UsersPath users() {
    if (_users == null)
      _users = new Users.UsersPath(this, null, Keys.CONSTRAINT_4D.getInverseKey());

    return _users;
  }

  @Override
  public UserIds as(String alias) {
    return new UserIds(DSL.name(alias), this);
  }

  @Override
  public UserIds as(Name alias) {
    return new UserIds(alias, this);
  }

  @Override
  public UserIds as(Table<?> alias) {
    return new UserIds(alias.getQualifiedName(), this);
  }

  /**
   * Rename this table
   */
  @Override
  public UserIds rename(String name) {
    // A null source makes the result a separate table under the new name with the same columns,
    // not an alias of USER_IDS.
    return new UserIds(DSL.name(name), null);
  }

  /**
   * Rename this table
   */
  @Override
  public UserIds rename(Name name) {
    return new UserIds(name, null);
  }

  /**
   * Rename this table
   */
  @Override
  public UserIds rename(Table<?> name) {
    return new UserIds(name.getQualifiedName(), null);
  }

  /**
   * Create an inline derived table from this table
   */
  @Override
  public UserIds where(Condition condition) {
    // The result keeps this table's name and carries the condition. Only an aliased table is
    // passed on as the source. An unaliased one passes null, so the derived table refers to
    // USER_IDS by name instead of aliasing itself.
    return new UserIds(getQualifiedName(), aliased() ? this : null, null, condition);
  }

  /**
   * Create an inline derived table from this table
   */
  @Override
  public UserIds where(Collection<? extends Condition> conditions) {
    // Several conditions are joined with AND into one before being attached.
    return where(DSL.and(conditions));
  }

  /**
   * Create an inline derived table from this table
   */
  @Override
  public UserIds where(Condition... conditions) {
    return where(DSL.and(conditions));
  }

  /**
   * Create an inline derived table from this table
   */
  @Override
  public UserIds where(Field<Boolean> condition) {
    return where(DSL.condition(condition));
  }

  /**
   * Create an inline derived table from this table
   */
  @Override
  @PlainSQL
  public UserIds where(SQL condition) {
    return where(DSL.condition(condition));
  }

  /**
   * Create an inline derived table from this table
   */
  @Override
  @PlainSQL
  public UserIds where(String condition) {
    // The string goes into the SQL as written. Values should go through the binds overload so they
    // are sent as bind parameters.
    return where(DSL.condition(condition));
  }

  /**
   * Create an inline derived table from this table
   */
  @Override
  @PlainSQL
  public UserIds where(String condition, Object... binds) {
    return where(DSL.condition(condition, binds));
  }

  /**
   * Create an inline derived table from this table
   */
  @Override
  @PlainSQL
  public UserIds where(String condition, QueryPart... parts) {
    return where(DSL.condition(condition, parts));
  }

  /**
   * Create an inline derived table from this table
   */
  @Override
  public UserIds whereExists(Select<?> select) {
    return where(DSL.exists(select));
  }

  /**
   * Create an inline derived table from this table
   */
  @Override
  public UserIds whereNotExists(Select<?> select) {
    return where(DSL.notExists(select));
  }
}
