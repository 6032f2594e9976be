/*
 * Describes the SCHEMA_VERSION table to jOOQ, with three non-null columns, a primary key and a
 * check that pins VERSION_LOCK to 'X'. Queries normally start from the shared SCHEMA_VERSION
 * instance. as() wraps the current instance under an alias, and rename() builds a plain table
 * under a new name. Each where() overload reduces its argument to a single Condition and passes it
 * to where(Condition), which returns a new derived table and leaves this one unchanged.
 */
package com.io7m.idstore.database.postgres.internal.tables;

import com.io7m.idstore.database.postgres.internal.DefaultSchema;
import com.io7m.idstore.database.postgres.internal.Keys;
import com.io7m.idstore.database.postgres.internal.tables.records.SchemaVersionRecord;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import org.jooq.Check;
import org.jooq.Condition;
import org.jooq.Field;
import org.jooq.Name;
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
import org.jooq.impl.Internal;
import org.jooq.impl.SQLDataType;
import org.jooq.impl.TableImpl;

@SuppressWarnings({
  "all",
  "unchecked",
  "rawtypes"
})
public class SchemaVersion extends TableImpl<SchemaVersionRecord>
{

  /**
   * The reference instance of <code>SCHEMA_VERSION</code>
   */
  public static final SchemaVersion SCHEMA_VERSION = new SchemaVersion();
  private static final long serialVersionUID = 1L;
  // Single-character lock column. An insert that omits it gets the raw SQL default 'X', which is
  // also the only value the check in getChecks() accepts, so every row holds 'X' here.
  public final TableField<SchemaVersionRecord, String> VERSION_LOCK =
    createField(DSL.name("VERSION_LOCK"), SQLDataType.CHAR(1).nullable(
      false).defaultValue(DSL.field(DSL.raw("'X'"), SQLDataType.CHAR)), this, "");
  // Application identifier, stored as an unbounded CLOB, read as String and never null.
  public final TableField<SchemaVersionRecord, String> VERSION_APPLICATION_ID =
    createField(DSL.name("VERSION_APPLICATION_ID"),
                SQLDataType.CLOB.nullable(false),
                this,
                "");
  // Version number as a non-null BIGINT, read back as Long.
  public final TableField<SchemaVersionRecord, Long> VERSION_NUMBER =
    createField(DSL.name("VERSION_NUMBER"),
                SQLDataType.BIGINT.nullable(false),
                this,
                "");

  // Delegates to the full constructor with no table parameters and no filter. The aliased argument
  // is the table the alias stands for, or null for a plain reference.
  private SchemaVersion(
    final Name alias,
    final Table<SchemaVersionRecord> aliased)
  {
    this(alias, aliased, (Field<?>[]) null, null);
  }

  private SchemaVersion(
    final Name alias,
    final Table<SchemaVersionRecord> aliased,
    final Field<?>[] parameters,
    final Condition where)
  {
    // Passes a null key path, an empty table comment and plain table options, and passes the
    // filter from where() as the last argument.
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
   * Create an aliased <code>SCHEMA_VERSION</code> table reference
   */
  public SchemaVersion(
    final String alias)
  {
    // Makes the alias stand for the shared SCHEMA_VERSION instance, so new SchemaVersion("v") is
    // SCHEMA_VERSION under the name v.
    this(DSL.name(alias), SCHEMA_VERSION);
  }

  /**
   * Create an aliased <code>SCHEMA_VERSION</code> table reference
   */
  public SchemaVersion(
    final Name alias)
  {
    this(alias, SCHEMA_VERSION);
  }

  /**
   * Create a <code>SCHEMA_VERSION</code> table reference
   */
  public SchemaVersion()
  {
    // A null aliased table makes this the plain table named SCHEMA_VERSION rather than an alias.
    this(DSL.name("SCHEMA_VERSION"), null);
  }

  @Override
  public Schema getSchema()
  {
    // An alias is rendered without a schema, so its columns are qualified only by the alias name.
    // The plain table belongs to DEFAULT_SCHEMA.
    return this.aliased() ? null : DefaultSchema.DEFAULT_SCHEMA;
  }

  @Override
  public UniqueKey<SchemaVersionRecord> getPrimaryKey()
  {
    return Keys.CHECK_LOCK_PRIMARY;
  }

  @Override
  public List<Check<SchemaVersionRecord>> getChecks()
  {
    // Declares one check, CHECK_LOCK_LOCKED, whose SQL text requires VERSION_LOCK = 'X'. A new
    // list is built on each call.
    return Arrays.asList(Internal.createCheck(
      this,
      DSL.name("CHECK_LOCK_LOCKED"),
      "\"VERSION_LOCK\" = 'X'",
      true));
  }

  @Override
  public SchemaVersion as(
    final String alias)
  {
    // Wraps this instance rather than SCHEMA_VERSION, so aliasing an already aliased table nests
    // the two aliases.
    return new SchemaVersion(DSL.name(alias), this);
  }

  @Override
  public SchemaVersion as(
    final Name alias)
  {
    return new SchemaVersion(alias, this);
  }

  @Override
  public SchemaVersion as(
    final Table<?> alias)
  {
    // Only the other table's qualified name is used as the alias. Its columns are ignored.
    return new SchemaVersion(alias.getQualifiedName(), this);
  }

  /**
   * Rename this table
   */
  @Override
  public SchemaVersion rename(
    final String name)
  {
    // Unlike as(), this passes null for the aliased table, so the result is a plain table under
    // the new name, and getSchema() still reports DEFAULT_SCHEMA.
    return new SchemaVersion(DSL.name(name), null);
  }

  /**
   * Rename this table
   */
  @Override
  public SchemaVersion rename(
    final Name name)
  {
    return new SchemaVersion(name, null);
  }

  /**
   * Rename this table
   */
  @Override
  public SchemaVersion rename(
    final Table<?> name)
  {
    return new SchemaVersion(name.getQualifiedName(), null);
  }

  /**
   * Create an inline derived table from this table
   */
  @Override
  public SchemaVersion where(
    final Condition condition)
  {
    // Keeps this table's name. An aliased instance is wrapped so that its alias survives, while a
    // plain one passes null and the result stays plain.
    return new SchemaVersion(this.getQualifiedName(),
                             this.aliased() ? this : null,
                             null,
                             condition);
  }

  /**
   * Create an inline derived table from this table
   */
  @Override
  public SchemaVersion where(
    final Collection<? extends Condition> conditions)
  {
    // Joins all the conditions with AND, then filters on the result.
    return this.where(DSL.and(conditions));
  }

  /**
   * Create an inline derived table from this table
   */
  @Override
  public SchemaVersion where(
    final Condition... conditions)
  {
    return this.where(DSL.and(conditions));
  }

  /**
   * Create an inline derived table from this table
   */
  @Override
  public SchemaVersion where(
    final Field<Boolean> condition)
  {
    return this.where(DSL.condition(condition));
  }

  /**
   * Create an inline derived table from this table
   */
  @PlainSQL
  @Override
  public SchemaVersion where(
    final SQL condition)
  {
    return this.where(DSL.condition(condition));
  }

  /**
   * Create an inline derived table from this table
   */
  @PlainSQL
  @Override
  public SchemaVersion where(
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
  public SchemaVersion where(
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
  public SchemaVersion where(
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
  public SchemaVersion whereExists(
    final Select<?> select)
  {
    // Keeps a row only when the subquery returns at least one row for it.
    return this.where(DSL.exists(select));
  }

  /**
   * Create an inline derived table from this table
   */
  @Override
  public SchemaVersion whereNotExists(
    final Select<?> select)
  {
    return this.where(DSL.notExists(select));
  }

  @Override
  public Class<SchemaVersionRecord> getRecordType()
  {
    return SchemaVersionRecord.class;
  }
}
