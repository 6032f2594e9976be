/*
 * Describes the USERS table to jOOQ: an identifier, name fields, timestamps, password fields and a
 * deletion flag. It also lists the table's primary key and its single outgoing foreign key.
 * Besides aliasing, renaming and building filtered derived tables, it offers implicit join paths:
 * a to-one path to USER_IDS through the key this table holds, and to-many paths to EMAILS and
 * USER_PASSWORD_RESETS through the inverses of keys that point at USERS. Each path object is built
 * on first use and cached on the instance. The nested UsersPath lets other tables reach USERS as a
 * path that stays a path when aliased.
 */
package com.io7m.idstore.database.postgres.internal.tables;

import com.io7m.idstore.database.postgres.internal.DefaultSchema;
import com.io7m.idstore.database.postgres.internal.Keys;
import com.io7m.idstore.database.postgres.internal.tables.records.UsersRecord;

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

@SuppressWarnings({
  "all",
  "unchecked",
  "rawtypes"
})
public class Users extends TableImpl<UsersRecord>
{

  /**
   * The reference instance of <code>USERS</code>
   */
  public static final Users USERS = new Users();
  private static final long serialVersionUID = 1L;
  // Primary identifier as a non-null UUID.
  public final TableField<UsersRecord, UUID> ID =
    createField(DSL.name("ID"), SQLDataType.UUID.nullable(
      false), this, "");
  // Text columns are declared as VARCHAR(1000000) and mapped to String. Like every column here
  // except PASSWORD_EXPIRES, this one is non-null.
  public final TableField<UsersRecord, String> ID_NAME =
    createField(DSL.name("ID_NAME"),
                SQLDataType.VARCHAR(1000000).nullable(false),
                this,
                "");
  public final TableField<UsersRecord, String> REAL_NAME =
    createField(DSL.name("REAL_NAME"),
                SQLDataType.VARCHAR(1000000).nullable(false),
                this,
                "");
  // Timestamps with time zone use six fractional digits (microseconds) and are read as
  // OffsetDateTime.
  public final TableField<UsersRecord, OffsetDateTime> TIME_CREATED =
    createField(DSL.name("TIME_CREATED"),
                SQLDataType.TIMESTAMPWITHTIMEZONE(6).nullable(false),
                this,
                "");
  public final TableField<UsersRecord, OffsetDateTime> TIME_UPDATED =
    createField(DSL.name("TIME_UPDATED"),
                SQLDataType.TIMESTAMPWITHTIMEZONE(6).nullable(false),
                this,
                "");
  // The password is stored as separate algorithm, hash and salt strings, and all three are
  // required.
  public final TableField<UsersRecord, String> PASSWORD_ALGO =
    createField(DSL.name("PASSWORD_ALGO"),
                SQLDataType.VARCHAR(1000000).nullable(false),
                this,
                "");
  public final TableField<UsersRecord, String> PASSWORD_HASH =
    createField(DSL.name("PASSWORD_HASH"),
                SQLDataType.VARCHAR(1000000).nullable(false),
                this,
                "");
  public final TableField<UsersRecord, String> PASSWORD_SALT =
    createField(DSL.name("PASSWORD_SALT"),
                SQLDataType.VARCHAR(1000000).nullable(false),
                this,
                "");
  // Has no nullable(false) call, so it is the only column that may be null; a row can have no
  // expiry time.
  public final TableField<UsersRecord, OffsetDateTime> PASSWORD_EXPIRES =
    createField(DSL.name("PASSWORD_EXPIRES"),
                SQLDataType.TIMESTAMPWITHTIMEZONE(6),
                this,
                "");
  // Non-null boolean flag, so every row is either true or false here.
  public final TableField<UsersRecord, Boolean> DELETING =
    createField(DSL.name("DELETING"),
                SQLDataType.BOOLEAN.nullable(false),
                this,
                "");

  // Cached join paths, filled on first call to userIds(), emails() and userPasswordResets(). They
  // are transient, so they are dropped on serialization and rebuilt lazily by the null checks.
  private transient UserIds.UserIdsPath _userIds;
  private transient Emails.EmailsPath _emails;
  private transient UserPasswordResets.UserPasswordResetsPath _userPasswordResets;

  private Users(
    final Name alias,
    final Table<UsersRecord> aliased)
  {
    // Delegates to the full constructor with no table parameters and no filter. The aliased
    // argument is the table being aliased, or null for a plain reference.
    this(alias, aliased, (Field<?>[]) null, null);
  }

  private Users(
    final Name alias,
    final Table<UsersRecord> aliased,
    final Field<?>[] parameters,
    final Condition where)
  {
    // Passes a null key path, so a table built here is an ordinary reference rather than a join
    // path. The filter from where() goes in last.
    super(
      alias,
      null,
      aliased,
      parameters,
      DSL.comment(""),
      TableOptions.table(),
      where);
  }

  /**
   * Create an aliased <code>USERS</code> table reference
   */
  public Users(
    final String alias)
  {
    // Makes the alias stand for the shared USERS instance.
    this(DSL.name(alias), USERS);
  }

  /**
   * Create an aliased <code>USERS</code> table reference
   */
  public Users(
    final Name alias)
  {
    this(alias, USERS);
  }

  /**
   * Create a <code>USERS</code> table reference
   */
  public Users()
  {
    // A null aliased table makes this the plain USERS table.
    this(DSL.name("USERS"), null);
  }

  public <O extends org.jooq.Record> Users(
    final Table<O> path,
    final ForeignKey<O, UsersRecord> childPath,
    final InverseForeignKey<O, UsersRecord> parentPath)
  {
    // Builds USERS as a join path reached from another table. Either childPath (a key held by that
    // table) or parentPath (the inverse of a key pointing back) describes the link, and USERS is
    // the table being aliased.
    super(path, childPath, parentPath, USERS);
  }

  @Override
  public Schema getSchema()
  {
    // An alias is rendered without a schema; the plain table belongs to DEFAULT_SCHEMA.
    return this.aliased() ? null : DefaultSchema.DEFAULT_SCHEMA;
  }

  @Override
  public UniqueKey<UsersRecord> getPrimaryKey()
  {
    return Keys.CONSTRAINT_4;
  }

  @Override
  public List<ForeignKey<UsersRecord, ?>> getReferences()
  {
    // CONSTRAINT_4D is the only foreign key this table holds, and userIds() uses the same key as
    // its child path.
    return Arrays.asList(Keys.CONSTRAINT_4D);
  }


  /**
   * Get the implicit join path to the <code>USER_IDS</code> table
   */
  public UserIds.UserIdsPath userIds()
  {
    // Built only once per instance. Later calls return the cached path, so repeated joins through
    // it share one table reference.
    if (this._userIds == null) {
      // Uses CONSTRAINT_4D as the child key with no inverse key, so the join follows the key from
      // USERS to USER_IDS.
      this._userIds = new UserIds.UserIdsPath(
        this,
        Keys.CONSTRAINT_4D,
        null);
    }

    return this._userIds;
  }

  /**
   * Get the implicit to-many join path to the <code>EMAILS</code> table
   */
  public Emails.EmailsPath emails()
  {
    if (this._emails == null) {
      // Passes no child key and uses the inverse of CONSTRAINT_7A, following a key held by EMAILS
      // back to USERS, which can match many rows per user.
      this._emails = new Emails.EmailsPath(
        this,
        null,
        Keys.CONSTRAINT_7A.getInverseKey());
    }

    return this._emails;
  }

  /**
   * Get the implicit to-many join path to the <code>USER_PASSWORD_RESETS</code> table
   */
  public UserPasswordResets.UserPasswordResetsPath userPasswordResets()
  {
    if (this._userPasswordResets == null) {
      // Same to-many pattern as emails(), through the inverse of CONSTRAINT_A2 held by
      // USER_PASSWORD_RESETS.
      this._userPasswordResets = new UserPasswordResets.UserPasswordResetsPath(
        this,
        null,
        Keys.CONSTRAINT_A2.getInverseKey());
    }

    return this._userPasswordResets;
  }

  @Override
  public Users as(
    final String alias)
  {
    // Wraps this instance rather than USERS, so aliasing an alias nests them.
    return new Users(DSL.name(alias), this);
  }

  @Override
  public Users as(
    final Name alias)
  {
    return new Users(alias, this);
  }

  @Override
  public Users as(
    final Table<?> alias)
  {
    // Only the other table's qualified name is used as the alias.
    return new Users(alias.getQualifiedName(), this);
  }

  /**
   * Rename this table
   */
  @Override
  public Users rename(
    final String name)
  {
    // Unlike as(), passes null for the aliased table, so the result is a plain table under the new
    // name with DEFAULT_SCHEMA as its schema.
    return new Users(DSL.name(name), null);
  }

  /**
   * Rename this table
   */
  @Override
  public Users rename(
    final Name name)
  {
    return new Users(name, null);
  }

  /**
   * Rename this table
   */
  @Override
  public Users rename(
    final Table<?> name)
  {
    return new Users(name.getQualifiedName(), null);
  }

  /**
   * Create an inline derived table from this table
   */
  @Override
  public Users where(
    final Condition condition)
  {
    // Keeps this table's name. An aliased instance is wrapped so its alias survives, while a plain
    // one stays plain.
    return new Users(this.getQualifiedName(),
                     this.aliased() ? this : null,
                     null,
                     condition);
  }

  /**
   * Create an inline derived table from this table
   */
  @Override
  public Users where(
    final Collection<? extends Condition> conditions)
  {
    // Joins all the conditions with AND, then filters on the result.
    return this.where(DSL.and(conditions));
  }

  /**
   * Create an inline derived table from this table
   */
  @Override
  public Users where(
    final Condition... conditions)
  {
    return this.where(DSL.and(conditions));
  }

  /**
   * Create an inline derived table from this table
   */
  @Override
  public Users where(
    final Field<Boolean> condition)
  {
    return this.where(DSL.condition(condition));
  }

  /**
   * Create an inline derived table from this table
   */
  @PlainSQL
  @Override
  public Users where(
    final SQL condition)
  {
    return this.where(DSL.condition(condition));
  }

  /**
   * Create an inline derived table from this table
   */
  @PlainSQL
  @Override
  public Users where(
    final String condition)
  {
    // The string goes into the SQL text exactly as given, with no bind values.
    return this.where(DSL.condition(condition));
  }

  /**
   * Create an inline derived table from this table
   */
  @PlainSQL
  @Override
  public Users where(
    final String condition,
    final Object... binds)
  {
    // Each '?' placeholder in the text is bound, in order, to the matching value in binds.
    return this.where(DSL.condition(condition, binds));
  }

  /**
   * Create an inline derived table from this table
   */
  @PlainSQL
  @Override
  public Users where(
    final String condition,
    final QueryPart... parts)
  {
    // Placeholders such as {0} in the text are replaced by the query part at that index.
    return this.where(DSL.condition(condition, parts));
  }

  /**
   * Create an inline derived table from this table
   */
  @Override
  public Users whereExists(
    final Select<?> select)
  {
    // Keeps a row only when the subquery returns at least one row for it.
    return this.where(DSL.exists(select));
  }

  /**
   * Create an inline derived table from this table
   */
  @Override
  public Users whereNotExists(
    final Select<?> select)
  {
    // Keeps a row only when the subquery returns no rows for it.
    return this.where(DSL.notExists(select));
  }

  @Override
  public Class<UsersRecord> getRecordType()
  {
    return UsersRecord.class;
  }

  @SuppressWarnings({
    "all",
    "unchecked",
    "rawtypes"
  })
  public static class UsersPath extends Users implements Path<UsersRecord>
  {

    private static final long serialVersionUID = 1L;

    public <O extends org.jooq.Record> UsersPath(
      Table<O> path,
      ForeignKey<O, UsersRecord> childPath,
      InverseForeignKey<O, UsersRecord> parentPath)
    {
      super(path, childPath, parentPath);
    }

    private UsersPath(
      final Name alias,
      final Table<UsersRecord> aliased)
    {
      super(alias, aliased);
    }

    // Overrides as() so that an aliased path is still a UsersPath instead of a plain Users table.
    @Override
    public Users.UsersPath as(
      final String alias)
    {
      return new Users.UsersPath(DSL.name(alias), this);
    }

    @Override
    public Users.UsersPath as(
      final Name alias)
    {
      return new Users.UsersPath(alias, this);
    }

    @Override
    public Users.UsersPath as(
      final Table<?> alias)
    {
      return new Users.UsersPath(alias.getQualifiedName(), this);
    }
  }
}
