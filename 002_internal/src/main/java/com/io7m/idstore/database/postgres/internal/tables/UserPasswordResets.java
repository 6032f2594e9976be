package com.io7m.idstore.database.postgres.internal.tables;

import com.io7m.idstore.database.postgres.internal.DefaultSchema;
import com.io7m.idstore.database.postgres.internal.Keys;
import com.io7m.idstore.database.postgres.internal.tables.records.UserPasswordResetsRecord;

import java.time.OffsetDateTime;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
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
public class UserPasswordResets extends TableImpl<UserPasswordResetsRecord> {

  private static final long serialVersionUID = 1L;

  /**
   * The reference instance of <code>USER_PASSWORD_RESETS</code>
   */
  public static final UserPasswordResets USER_PASSWORD_RESETS = new UserPasswordResets();

  /**
   * The class holding records for this type
   */
  @Override
  public Class<UserPasswordResetsRecord> getRecordType() {
    return UserPasswordResetsRecord.class;
  }

  /**
   * The column <code>USER_PASSWORD_RESETS.USER_ID</code>.
   */
  public final TableField<UserPasswordResetsRecord, UUID> USER_ID = createField(DSL.name("USER_ID"), SQLDataType.UUID.nullable(false), this, "");

  /**
   * The column <code>USER_PASSWORD_RESETS.TOKEN</code>.
   */
  public final TableField<UserPasswordResetsRecord, String> TOKEN = createField(DSL.name("TOKEN"), SQLDataType.VARCHAR(1000000).nullable(false), this, "");

  /**
   * The column <code>USER_PASSWORD_RESETS.EXPIRES</code>.
   */
  public final TableField<UserPasswordResetsRecord, OffsetDateTime> EXPIRES = createField(DSL.name("EXPIRES"), SQLDataType.TIMESTAMPWITHTIMEZONE(6).nullable(false), this, "");

  // All three columns above are NOT NULL. TOKEN holds up to 1,000,000 characters. EXPIRES keeps
  // six fractional second digits, so 0.123456 s is stored but a seventh digit such as 0.1234567 s
  // is not.
  private UserPasswordResets(Name alias, Table<UserPasswordResetsRecord> aliased) {
    this(alias, aliased, null, null);
  }

  private UserPasswordResets(Name alias, Table<UserPasswordResetsRecord> aliased, Field<?>[] parameters, Condition where) {
    super(alias, null, aliased, parameters, DSL.comment(""), TableOptions.table(), where);
  }

  /**
   * Create an aliased <code>USER_PASSWORD_RESETS</code> table reference
   */
  public UserPasswordResets(String alias) {
    this(DSL.name(alias), USER_PASSWORD_RESETS);
  }

  /**
   * Create an aliased <code>USER_PASSWORD_RESETS</code> table reference
   */
  public UserPasswordResets(Name alias) {
    this(alias, USER_PASSWORD_RESETS);
  }

  /**
   * Create a <code>USER_PASSWORD_RESETS</code> table reference
   */
  public UserPasswordResets() {
    // USER_PASSWORD_RESETS is still null while this runs for the static instance, so it passes a
    // null source instead.
    this(DSL.name("USER_PASSWORD_RESETS"), null);
  }

  public <O extends org.jooq.Record> UserPasswordResets(Table<O> path, ForeignKey<O, UserPasswordResetsRecord> childPath, InverseForeignKey<O, UserPasswordResetsRecord> parentPath) {
    super(path, childPath, parentPath, USER_PASSWORD_RESETS);
  }

  /**
   * A subtype implementing {@link Path} for simplified path-based joins.
   */
  @SuppressWarnings("hiding")
  public static class UserPasswordResetsPath extends UserPasswordResets implements Path<UserPasswordResetsRecord> {

    private static final long serialVersionUID = 1L;
    public <O extends org.jooq.Record> UserPasswordResetsPath(Table<O> path, ForeignKey<O, UserPasswordResetsRecord> childPath, InverseForeignKey<O, UserPasswordResetsRecord> parentPath) {
      super(path, childPath, parentPath);
    }
    private UserPasswordResetsPath(Name alias, Table<UserPasswordResetsRecord> aliased) {
      super(alias, aliased);
    }

    /**
     * Keeps the Path type after aliasing so path-based joins still accept the alias.
     */
    @Override
    public UserPasswordResetsPath as(String alias) {
      return new UserPasswordResetsPath(DSL.name(alias), this);
    }

    @Override
    public UserPasswordResetsPath as(Name alias) {
      return new UserPasswordResetsPath(alias, this);
    }

    @Override
    public UserPasswordResetsPath as(Table<?> alias) {
      return new UserPasswordResetsPath(alias.getQualifiedName(), this);
    }
  }

  @Override
  public Schema getSchema() {
    // Aliases are rendered without a schema, and only the base table is schema-qualified.
    return aliased() ? null : DefaultSchema.DEFAULT_SCHEMA;
  }

  // Only a unique key is declared. getPrimaryKey is not overridden, so this table reports no
  // primary key.
  @Override
  public List<UniqueKey<UserPasswordResetsRecord>> getUniqueKeys() {
    return Arrays.asList(Keys.CONSTRAINT_A);
  }

  // This is the single outgoing foreign key, and users() joins along the same key.
  @Override
  public List<ForeignKey<UserPasswordResetsRecord, ?>> getReferences() {
    return Arrays.asList(Keys.CONSTRAINT_A2);
  }

  private transient Users.UsersPath _users;

  /**
   * Get the implicit join path to the <code>USERS</code> table.
   */
  public Users.UsersPath users() {
    // This is a to-one path from a reset row to its USERS row along the forward key, so no inverse
    // key is given. It is built on first use, and because the field is transient it is rebuilt
    // after deserialization.
    if (_users == null)
      _users = new Users.UsersPath(this, Keys.CONSTRAINT_A2, null);

    return _users;
  }

  @Override
  public UserPasswordResets as(String alias) {
    return new UserPasswordResets(DSL.name(alias), this);
  }

  @Override
  public UserPasswordResets as(Name alias) {
    return new UserPasswordResets(alias, this);
  }

  @Override
  public UserPasswordResets as(Table<?> alias) {
    return new UserPasswordResets(alias.getQualifiedName(), this);
  }

  /**
   * Rename this table
   */
  @Override
  public UserPasswordResets rename(String name) {
    // A null source gives a separate table with these columns under the new name, not an alias.
    return new UserPasswordResets(DSL.name(name), null);
  }

  /**
   * Rename this table
   */
  @Override
  public UserPasswordResets rename(Name name) {
    return new UserPasswordResets(name, null);
  }

  /**
   * Rename this table
   */
  @Override
  public UserPasswordResets rename(Table<?> name) {
    return new UserPasswordResets(name.getQualifiedName(), null);
  }

  /**
   * Create an inline derived table from this table
   */
  @Override
  public UserPasswordResets where(Condition condition) {
    // An unaliased table passes null as the source, so the derived table refers to USER_IDS by
    // name. Only an aliased one becomes the source of the new reference.
    return new UserPasswordResets(getQualifiedName(), aliased() ? this : null, null, condition);
  }

  /**
   * Create an inline derived table from this table
   */
  @Override
  public UserPasswordResets where(Collection<? extends Condition> conditions) {
    // The conditions are combined with AND before being attached.
    return where(DSL.and(conditions));
  }

  /**
   * Create an inline derived table from this table
   */
  @Override
  public UserPasswordResets where(Condition... conditions) {
    return where(DSL.and(conditions));
  }

  /**
   * Create an inline derived table from this table
   */
  @Override
  public UserPasswordResets where(Field<Boolean> condition) {
    return where(DSL.condition(condition));
  }

  /**
   * Create an inline derived table from this table
   */
  @Override
  @PlainSQL
  public UserPasswordResets where(SQL condition) {
    return where(DSL.condition(condition));
  }

  /**
   * Create an inline derived table from this table
   */
  @Override
  @PlainSQL
  public UserPasswordResets where(String condition) {
    // The text is placed into the SQL verbatim. The binds overload sends values as bind parameters
    // instead.
    return where(DSL.condition(condition));
  }

  /**
   * Create an inline derived table from this table
   */
  @Override
  @PlainSQL
  public UserPasswordResets where(String condition, Object... binds) {
    return where(DSL.condition(condition, binds));
  }

  /**
   * Create an inline derived table from this table
   */
  @Override
  @PlainSQL
  public UserPasswordResets where(String condition, QueryPart... parts) {
    return where(DSL.condition(condition, parts));
  }

  /**
   * Create an inline derived table from this table
   */
  @Override
  public UserPasswordResets whereExists(Select<?> select) {
    return where(DSL.exists(select));
  }

  /**
   * Create an inline derived table from this table
   */
  @Override
  public UserPasswordResets whereNotExists(Select<?> select) {
    return where(DSL.notExists(select));
  }
}
