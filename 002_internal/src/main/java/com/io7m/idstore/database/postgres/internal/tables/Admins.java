/*
 * Defines the jOOQ table ADMINS: the static ADMINS instance, one typed TableField per column, and
 * the key metadata taken from Keys. Queries use ADMINS itself, or a copy made through as, rename
 * or where. Each of those methods returns a new Admins built on the private constructors and
 * leaves the receiver unchanged. userIds and emails build join paths to the UserIds and Emails
 * tables on first use and keep them in transient fields. AdminsPath is the subtype used when
 * another table reaches ADMINS through such a path.
 */
package com.io7m.idstore.database.postgres.internal.tables;

import com.io7m.idstore.database.postgres.internal.DefaultSchema;
import com.io7m.idstore.database.postgres.internal.Keys;
import com.io7m.idstore.database.postgres.internal.tables.records.AdminsRecord;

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

/**
 * "this-escape" is needed because every column initializer passes this to createField while the
 * object is still being constructed.
 */
@SuppressWarnings({"all", "unchecked", "rawtypes", "this-escape"})
public class Admins extends TableImpl<AdminsRecord> {

    private static final long serialVersionUID = 1L;

    /**
     * The reference instance of <code>ADMINS</code>
     */
    public static final Admins ADMINS = new Admins();

    /**
     * The class holding records for this type
     */
    @Override
    public Class<AdminsRecord> getRecordType() {
        return AdminsRecord.class;
    }

    /**
     * The column <code>ADMINS.ID</code>.
     */
    public final TableField<AdminsRecord, UUID> ID = createField(DSL.name("ID"), SQLDataType.UUID.nullable(false), this, "");

    /**
     * The column <code>ADMINS.ID_NAME</code>.
     */
    public final TableField<AdminsRecord, String> ID_NAME = createField(DSL.name("ID_NAME"), SQLDataType.VARCHAR(1000000).nullable(false), this, "");

    /**
     * The column <code>ADMINS.REAL_NAME</code>.
     */
    public final TableField<AdminsRecord, String> REAL_NAME = createField(DSL.name("REAL_NAME"), SQLDataType.VARCHAR(1000000).nullable(false), this, "");

    /**
     * The column <code>ADMINS.TIME_CREATED</code>.
     */
    public final TableField<AdminsRecord, OffsetDateTime> TIME_CREATED = createField(DSL.name("TIME_CREATED"), SQLDataType.TIMESTAMPWITHTIMEZONE(6).nullable(false), this, "");

    /**
     * The column <code>ADMINS.TIME_UPDATED</code>.
     */
    public final TableField<AdminsRecord, OffsetDateTime> TIME_UPDATED = createField(DSL.name("TIME_UPDATED"), SQLDataType.TIMESTAMPWITHTIMEZONE(6).nullable(false), this, "");

    /**
     * The column <code>ADMINS.PASSWORD_ALGO</code>.
     */
    public final TableField<AdminsRecord, String> PASSWORD_ALGO = createField(DSL.name("PASSWORD_ALGO"), SQLDataType.VARCHAR(1000000).nullable(false), this, "");

    /**
     * The column <code>ADMINS.PASSWORD_HASH</code>.
     */
    public final TableField<AdminsRecord, String> PASSWORD_HASH = createField(DSL.name("PASSWORD_HASH"), SQLDataType.VARCHAR(1000000).nullable(false), this, "");

    /**
     * The column <code>ADMINS.PASSWORD_SALT</code>.
     */
    public final TableField<AdminsRecord, String> PASSWORD_SALT = createField(DSL.name("PASSWORD_SALT"), SQLDataType.VARCHAR(1000000).nullable(false), this, "");

    /**
     * The column <code>ADMINS.PASSWORD_EXPIRES</code>.
     */
    public final TableField<AdminsRecord, OffsetDateTime> PASSWORD_EXPIRES = createField(DSL.name("PASSWORD_EXPIRES"), SQLDataType.TIMESTAMPWITHTIMEZONE(6), this, "");

    /**
     * The column <code>ADMINS.PERMISSIONS</code>.
     */
    public final TableField<AdminsRecord, String> PERMISSIONS = createField(DSL.name("PERMISSIONS"), SQLDataType.VARCHAR(1000000).nullable(false), this, "");

    /**
     * The column <code>ADMINS.DELETING</code>.
     */
    public final TableField<AdminsRecord, Boolean> DELETING = createField(DSL.name("DELETING"), SQLDataType.BOOLEAN.nullable(false), this, "");

    /**
     * The column <code>ADMINS.INITIAL</code>.
     */
    public final TableField<AdminsRecord, Boolean> INITIAL = createField(DSL.name("INITIAL"), SQLDataType.BOOLEAN.nullable(false), this, "");

    // A null aliased argument makes a plain table under the given name, while a non-null one makes
    // an alias of that table; neither form carries parameters or a filter condition.
    private Admins(Name alias, Table<AdminsRecord> aliased) {
        this(alias, aliased, (Field<?>[]) null, null);
    }

    // The schema argument is left null here; getSchema supplies the schema instead, depending on
    // whether the instance is aliased.
    private Admins(Name alias, Table<AdminsRecord> aliased, Field<?>[] parameters, Condition where) {
        super(alias, null, aliased, parameters, DSL.comment(""), TableOptions.table(), where);
    }

    /**
     * Create an aliased <code>ADMINS</code> table reference
     */
    public Admins(String alias) {
        // Aliases the static ADMINS instance, so new Admins("a") has the same columns and keys but
        // is referred to by the name a.
        this(DSL.name(alias), ADMINS);
    }

    /**
     * Create an aliased <code>ADMINS</code> table reference
     */
    public Admins(Name alias) {
        this(alias, ADMINS);
    }

    /**
     * Create a <code>ADMINS</code> table reference
     */
    public Admins() {
        // Builds the unaliased base table; the static ADMINS field is made through this
        // constructor.
        this(DSL.name("ADMINS"), null);
    }

    // Used for implicit joins: path is the table the join starts from, and exactly one of
    // childPath or parentPath names the key being followed, with ADMINS as the underlying table.
    public <O extends org.jooq.Record> Admins(Table<O> path, ForeignKey<O, AdminsRecord> childPath, InverseForeignKey<O, AdminsRecord> parentPath) {
        super(path, childPath, parentPath, ADMINS);
    }

    /**
     * A subtype implementing {@link Path} for simplified path-based joins.
     */
    public static class AdminsPath extends Admins implements Path<AdminsRecord> {

        private static final long serialVersionUID = 1L;
        public <O extends org.jooq.Record> AdminsPath(Table<O> path, ForeignKey<O, AdminsRecord> childPath, InverseForeignKey<O, AdminsRecord> parentPath) {
            super(path, childPath, parentPath);
        }
        /**
         * Private, so AdminsPath aliases are only created through the as overrides below.
         */
        private AdminsPath(Name alias, Table<AdminsRecord> aliased) {
            super(alias, aliased);
        }

        /**
         * Overridden so that aliasing a path keeps the AdminsPath type instead of falling back to
         * plain Admins.
         */
        @Override
        public AdminsPath as(String alias) {
            return new AdminsPath(DSL.name(alias), this);
        }

        @Override
        public AdminsPath as(Name alias) {
            return new AdminsPath(alias, this);
        }

        @Override
        public AdminsPath as(Table<?> alias) {
            return new AdminsPath(alias.getQualifiedName(), this);
        }
    }

    @Override
    public Schema getSchema() {
        // An aliased reference reports no schema; only the unaliased table belongs to
        // DEFAULT_SCHEMA.
        return aliased() ? null : DefaultSchema.DEFAULT_SCHEMA;
    }

    @Override
    public UniqueKey<AdminsRecord> getPrimaryKey() {
        return Keys.CONSTRAINT_7;
    }

    @Override
    public List<UniqueKey<AdminsRecord>> getUniqueKeys() {
        // One extra unique constraint besides the primary key.
        return Arrays.asList(Keys.CONSTRAINT_72);
    }

    @Override
    public List<ForeignKey<AdminsRecord, ?>> getReferences() {
        // The single foreign key declared on ADMINS; userIds follows this same key.
        return Arrays.asList(Keys.CONSTRAINT_72C);
    }

    // Transient, so the cached path is not serialized; after deserialization it is null and
    // userIds rebuilds it on the next call.
    private transient UserIds.UserIdsPath _userIds;
    public UserIds.UserIdsPath userIds() {
        // Built on the first call and then reused, so repeated calls on one instance return the
        // same path object.
        if (_userIds == null)
            _userIds = new UserIds.UserIdsPath(this, Keys.CONSTRAINT_72C, null);

        return _userIds;
    }

    private transient Emails.EmailsPath _emails;
    public Emails.EmailsPath emails() {
        // The inverse of CONSTRAINT_7A1 is used here because that key is declared on EMAILS and
        // refers to ADMINS, so the path runs from an admin to its email rows.
        if (_emails == null)
            _emails = new Emails.EmailsPath(this, null, Keys.CONSTRAINT_7A1.getInverseKey());

        return _emails;
    }

    @Override
    public Admins as(String alias) {
        // The new alias wraps this instance, not ADMINS, so aliasing an aliased or filtered
        // reference keeps what that reference already defines.
        return new Admins(DSL.name(alias), this);
    }

    @Override
    public Admins as(Name alias) {
        return new Admins(alias, this);
    }

    @Override
    public Admins as(Table<?> alias) {
        return new Admins(alias.getQualifiedName(), this);
    }

    /**
     * Rename this table
     */
    @Override
    public Admins rename(String name) {
        // Passes null as the aliased table, so the result is a plain table under the new name with
        // this table's column definitions.
        return new Admins(DSL.name(name), null);
    }

    /**
     * Rename this table
     */
    @Override
    public Admins rename(Name name) {
        return new Admins(name, null);
    }

    /**
     * Rename this table
     */
    @Override
    public Admins rename(Table<?> name) {
        return new Admins(name.getQualifiedName(), null);
    }

    /**
     * Create an inline derived table from this table
     */
    @Override
    public Admins where(Condition condition) {
        // Keeps the current name and attaches the condition, making an inline derived table; an
        // aliased receiver is wrapped so its alias carries over, while an unaliased one is rebuilt
        // from its name.
        return new Admins(getQualifiedName(), aliased() ? this : null, null, condition);
    }

    /**
     * Create an inline derived table from this table
     */
    @Override
    public Admins where(Collection<? extends Condition> conditions) {
        // All conditions are joined with AND into one condition before filtering.
        return where(DSL.and(conditions));
    }

    /**
     * Create an inline derived table from this table
     */
    @Override
    public Admins where(Condition... conditions) {
        return where(DSL.and(conditions));
    }

    /**
     * Create an inline derived table from this table
     */
    @Override
    public Admins where(Field<Boolean> condition) {
        // A Boolean column or expression is wrapped as a condition, so a row passes when the field
        // is true.
        return where(DSL.condition(condition));
    }

    /**
     * Create an inline derived table from this table
     */
    @Override
    @PlainSQL
    public Admins where(SQL condition) {
        return where(DSL.condition(condition));
    }

    /**
     * Create an inline derived table from this table
     */
    @Override
    @PlainSQL
    public Admins where(String condition) {
        // The string is placed in the query as raw SQL text, which is why these overloads carry
        // @PlainSQL.
        return where(DSL.condition(condition));
    }

    /**
     * Create an inline derived table from this table
     */
    @Override
    @PlainSQL
    public Admins where(String condition, Object... binds) {
        // The binds are sent as bind values for the placeholders in the SQL text, not spliced into
        // the string.
        return where(DSL.condition(condition, binds));
    }

    /**
     * Create an inline derived table from this table
     */
    @Override
    @PlainSQL
    public Admins where(String condition, QueryPart... parts) {
        // The parts are rendered into the numbered placeholders of the SQL text.
        return where(DSL.condition(condition, parts));
    }

    /**
     * Create an inline derived table from this table
     */
    @Override
    public Admins whereExists(Select<?> select) {
        // Keeps rows only when the subquery returns at least one row; whereNotExists below keeps
        // rows only when it returns none.
        return where(DSL.exists(select));
    }

    /**
     * Create an inline derived table from this table
     */
    @Override
    public Admins whereNotExists(Select<?> select) {
        return where(DSL.notExists(select));
    }
}
