package com.io7m.idstore.database.postgres.internal.tables;

import com.io7m.idstore.database.postgres.internal.DefaultSchema;
import com.io7m.idstore.database.postgres.internal.Keys;
import com.io7m.idstore.database.postgres.internal.tables.records.EmailsRecord;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.UUID;

import org.jooq.Check;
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
import org.jooq.impl.DSL;
import org.jooq.impl.Internal;
import org.jooq.impl.SQLDataType;
import org.jooq.impl.TableImpl;

/**
 * <p>The table <code>EMAILS</code>.</p>
 */
@SuppressWarnings({ "all", "unchecked", "rawtypes" })
public class Emails extends TableImpl<EmailsRecord> {

    private static final long serialVersionUID = 1L;

    /**
     * The reference instance of <code>EMAILS</code>
     */
    public static final Emails EMAILS = new Emails();

    /**
     * The class holding records for this type
     */
    @Override
    public Class<EmailsRecord> getRecordType() {
        return EmailsRecord.class;
    }

    /**
     * The column <code>EMAILS.USER_ID</code>.
     */
    public final TableField<EmailsRecord, UUID> USER_ID = createField(DSL.name("USER_ID"), SQLDataType.UUID, this, "");

    /**
     * The column <code>EMAILS.ADMIN_ID</code>.
     */
    public final TableField<EmailsRecord, UUID> ADMIN_ID = createField(DSL.name("ADMIN_ID"), SQLDataType.UUID, this, "");

    /**
     * The column <code>EMAILS.EMAIL_ADDRESS</code>.
     */
    public final TableField<EmailsRecord, String> EMAIL_ADDRESS = createField(DSL.name("EMAIL_ADDRESS"), SQLDataType.VARCHAR(1000000).nullable(false), this, "");

    private Emails(Name alias, Table<EmailsRecord> aliased) {
        this(alias, aliased, (Field<?>[]) null, null);
    }

    // A non-null where turns the result into an inline derived table filtered by that condition.
    private Emails(Name alias, Table<EmailsRecord> aliased, Field<?>[] parameters, Condition where) {
        super(alias, null, aliased, parameters, DSL.comment(""), TableOptions.table(), where);
    }

    /**
     * Create an aliased <code>EMAILS</code> table reference
     */
    public Emails(String alias) {
        // Aliases always wrap the shared EMAILS instance.
        this(DSL.name(alias), EMAILS);
    }

    /**
     * Create an aliased <code>EMAILS</code> table reference
     */
    public Emails(Name alias) {
        this(alias, EMAILS);
    }

    /**
     * Create a <code>EMAILS</code> table reference
     */
    public Emails() {
        this(DSL.name("EMAILS"), null);
    }

    public <O extends org.jooq.Record> Emails(Table<O> path, ForeignKey<O, EmailsRecord> childPath, InverseForeignKey<O, EmailsRecord> parentPath) {
        super(path, childPath, parentPath, EMAILS);
    }

    /**
     * A subtype implementing {@link Path } for simplified path-based joins.
     */
    public static class EmailsPath extends Emails implements Path<EmailsRecord> {

        private static final long serialVersionUID = 1L;
        public <O extends org.jooq.Record> EmailsPath(Table<O> path, ForeignKey<O, EmailsRecord> childPath, InverseForeignKey<O, EmailsRecord> parentPath) {
            super(path, childPath, parentPath);
        }
        private EmailsPath(Name alias, Table<EmailsRecord> aliased) {
            super(alias, aliased);
        }

        /**
         * Aliasing a path keeps the path subtype, so the alias can still take part in path-based
         * joins.
         */
        @Override
        public EmailsPath as(String alias) {
            return new EmailsPath(DSL.name(alias), this);
        }

        @Override
        public EmailsPath as(Name alias) {
            return new EmailsPath(alias, this);
        }

        @Override
        public EmailsPath as(Table<?> alias) {
            return new EmailsPath(alias.getQualifiedName(), this);
        }
    }

    @Override
    public Schema getSchema() {
        // An aliased reference carries no schema, so it is rendered by its alias; the base table
        // is qualified with the default schema.
        return aliased() ? null : DefaultSchema.DEFAULT_SCHEMA;
    }

    @Override
    public List<ForeignKey<EmailsRecord, ?>> getReferences() {
        // Both owner columns are nullable foreign keys. users() follows CONSTRAINT_7A and admins()
        // follows CONSTRAINT_7A1, so the order and names here must match those methods.
        return Arrays.asList(Keys.CONSTRAINT_7A, Keys.CONSTRAINT_7A1);
    }

    // Created on the first call to users() and reused after that. It is transient, so it is not
    // serialized and is rebuilt after deserialization.
    private transient Users.UsersPath _users;

    /**
     * Get the implicit join path to the <code>USERS</code> table.
     */
    public Users.UsersPath users() {
        // For a row owned only by an admin, USER_ID is null and this path finds no user.
        if (_users == null)
            _users = new Users.UsersPath(this, Keys.CONSTRAINT_7A, null);

        return _users;
    }

    private transient Admins.AdminsPath _admins;

    /**
     * Get the implicit join path to the <code>ADMINS</code> table.
     */
    public Admins.AdminsPath admins() {
        // For a row owned only by a user, ADMIN_ID is null and this path finds no admin.
        if (_admins == null)
            _admins = new Admins.AdminsPath(this, Keys.CONSTRAINT_7A1, null);

        return _admins;
    }

    @Override
    public List<Check<EmailsRecord>> getChecks() {
        // Every row must belong to a user, an admin or both. A row with USER_ID and ADMIN_ID both
        // null is rejected, but this check does not stop both being set.
        return Arrays.asList(
            Internal.createCheck(this, DSL.name("CHECK_USER_OR_ADMIN"), "(\"USER_ID\" IS NOT NULL)\n    OR (\"ADMIN_ID\" IS NOT NULL)", true)
        );
    }

    @Override
    public Emails as(String alias) {
        return new Emails(DSL.name(alias), this);
    }

    @Override
    public Emails as(Name alias) {
        return new Emails(alias, this);
    }

    @Override
    public Emails as(Table<?> alias) {
        return new Emails(alias.getQualifiedName(), this);
    }

    /**
     * Rename this table
     */
    @Override
    public Emails rename(String name) {
        // Passes no aliased table, so this yields a base table with the new name, not an alias.
        return new Emails(DSL.name(name), null);
    }

    /**
     * Rename this table
     */
    @Override
    public Emails rename(Name name) {
        return new Emails(name, null);
    }

    /**
     * Rename this table
     */
    @Override
    public Emails rename(Table<?> name) {
        return new Emails(name.getQualifiedName(), null);
    }

    /**
     * Create an inline derived table from this table
     */
    @Override
    public Emails where(Condition condition) {
        return new Emails(getQualifiedName(), aliased() ? this : null, null, condition);
    }

    /**
     * Create an inline derived table from this table
     */
    @Override
    public Emails where(Collection<? extends Condition> conditions) {
        // All conditions are joined with AND, so every one must hold.
        return where(DSL.and(conditions));
    }

    /**
     * Create an inline derived table from this table
     */
    @Override
    public Emails where(Condition... conditions) {
        return where(DSL.and(conditions));
    }

    /**
     * Create an inline derived table from this table
     */
    @Override
    public Emails where(Field<Boolean> condition) {
        return where(DSL.condition(condition));
    }

    /**
     * Create an inline derived table from this table
     */
    @Override
    @PlainSQL
    public Emails where(SQL condition) {
        return where(DSL.condition(condition));
    }

    /**
     * Create an inline derived table from this table
     */
    @Override
    @PlainSQL
    public Emails where(String condition) {
        return where(DSL.condition(condition));
    }

    /**
     * Create an inline derived table from this table
     */
    @Override
    @PlainSQL
    public Emails where(String condition, Object... binds) {
        // The condition text is inserted as written; only the binds become bind values.
        return where(DSL.condition(condition, binds));
    }

    /**
     * Create an inline derived table from this table
     */
    @Override
    @PlainSQL
    public Emails where(String condition, QueryPart... parts) {
        return where(DSL.condition(condition, parts));
    }

    /**
     * Create an inline derived table from this table
     */
    @Override
    public Emails whereExists(Select<?> select) {
        return where(DSL.exists(select));
    }

    /**
     * Create an inline derived table from this table
     */
    @Override
    public Emails whereNotExists(Select<?> select) {
        return where(DSL.notExists(select));
    }
}
