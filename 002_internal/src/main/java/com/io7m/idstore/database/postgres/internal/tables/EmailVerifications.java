/*
 * Describes the EMAIL_VERIFICATIONS table to jOOQ: one shared reference instance, six non-null
 * columns, two unique keys, one foreign key to USER_IDS, and a check that the permit and deny
 * tokens differ. Aliasing, renaming and where() filtering each return a new instance built through
 * the private four-argument constructor, leaving the receiver unchanged. The nested path subtype
 * and the lazily built userIds() path let a query join to USER_IDS by following the foreign key
 * instead of spelling out the join condition.
 */
package com.io7m.idstore.database.postgres.internal.tables;

import com.io7m.idstore.database.postgres.internal.DefaultSchema;
import com.io7m.idstore.database.postgres.internal.Keys;
import com.io7m.idstore.database.postgres.internal.tables.records.EmailVerificationsRecord;

import java.time.OffsetDateTime;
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
import org.jooq.UniqueKey;
import org.jooq.impl.DSL;
import org.jooq.impl.Internal;
import org.jooq.impl.SQLDataType;
import org.jooq.impl.TableImpl;

/**
 * <p>The table <code>EMAIL_VERIFICATIONS</code>.</p>
 */
@SuppressWarnings({ "all", "unchecked", "rawtypes" })
public class EmailVerifications extends TableImpl<EmailVerificationsRecord> {

    private static final long serialVersionUID = 1L;

    /**
     * The reference instance of <code>EMAIL_VERIFICATIONS</code>
     */
    public static final EmailVerifications EMAIL_VERIFICATIONS = new EmailVerifications();

    /**
     * The class holding records for this type
     */
    @Override
    public Class<EmailVerificationsRecord> getRecordType() {
        // jOOQ instantiates this class for each row fetched from this table or from any alias of
        // it.
        return EmailVerificationsRecord.class;
    }

    /**
     * The column <code>EMAIL_VERIFICATIONS.USER_ID</code>.
     */
    public final TableField<EmailVerificationsRecord, UUID> USER_ID = createField(DSL.name("USER_ID"), SQLDataType.UUID.nullable(false), this, "");

    /**
     * The column <code>EMAIL_VERIFICATIONS.EMAIL</code>.
     */
    public final TableField<EmailVerificationsRecord, String> EMAIL = createField(DSL.name("EMAIL"), SQLDataType.VARCHAR(1000000).nullable(false), this, "");

    /**
     * The column <code>EMAIL_VERIFICATIONS.TOKEN_PERMIT</code>.
     */
    public final TableField<EmailVerificationsRecord, String> TOKEN_PERMIT = createField(DSL.name("TOKEN_PERMIT"), SQLDataType.VARCHAR(1000000).nullable(false), this, "");

    /**
     * The column <code>EMAIL_VERIFICATIONS.TOKEN_DENY</code>.
     */
    public final TableField<EmailVerificationsRecord, String> TOKEN_DENY = createField(DSL.name("TOKEN_DENY"), SQLDataType.VARCHAR(1000000).nullable(false), this, "");

    /**
     * The column <code>EMAIL_VERIFICATIONS.EXPIRES</code>.
     */
    public final TableField<EmailVerificationsRecord, OffsetDateTime> EXPIRES = createField(DSL.name("EXPIRES"), SQLDataType.TIMESTAMPWITHTIMEZONE(6).nullable(false), this, "");

    /**
     * The column <code>EMAIL_VERIFICATIONS.OPERATION</code>.
     */
    public final TableField<EmailVerificationsRecord, String> OPERATION = createField(DSL.name("OPERATION"), SQLDataType.VARCHAR(1000000).nullable(false), this, "");

    // Plain alias or base table: no function parameters and no filter condition.
    private EmailVerifications(Name alias, Table<EmailVerificationsRecord> aliased) {
        this(alias, aliased, (Field<?>[]) null, null);
    }

    // Every non-path constructor ends here; null parameters mean an ordinary table rather than a
    // table-valued function, the schema argument is null because getSchema() supplies it, and a
    // non-null where turns the instance into an inline derived table.
    private EmailVerifications(Name alias, Table<EmailVerificationsRecord> aliased, Field<?>[] parameters, Condition where) {
        super(alias, null, aliased, parameters, DSL.comment(""), TableOptions.table(), where);
    }

    /**
     * Create an aliased <code>EMAIL_VERIFICATIONS</code> table reference
     */
    public EmailVerifications(String alias) {
        // Aliases the shared static instance, so new EmailVerifications("ev") refers to
        // EMAIL_VERIFICATIONS under the name ev with the same columns and keys.
        this(DSL.name(alias), EMAIL_VERIFICATIONS);
    }

    /**
     * Create an aliased <code>EMAIL_VERIFICATIONS</code> table reference
     */
    public EmailVerifications(Name alias) {
        this(alias, EMAIL_VERIFICATIONS);
    }

    /**
     * Create a <code>EMAIL_VERIFICATIONS</code> table reference
     */
    public EmailVerifications() {
        // A null aliased table marks this as the base table itself; the static EMAIL_VERIFICATIONS
        // reference is created this way.
        this(DSL.name("EMAIL_VERIFICATIONS"), null);
    }

    // Join-path constructor: path is the table the join starts from, and whichever of childPath or
    // parentPath is non-null gives the key and direction to follow.
    public <O extends org.jooq.Record> EmailVerifications(Table<O> path, ForeignKey<O, EmailVerificationsRecord> childPath, InverseForeignKey<O, EmailVerificationsRecord> parentPath) {
        super(path, childPath, parentPath, EMAIL_VERIFICATIONS);
    }

    /**
     * A subtype implementing {@link Path } for simplified path-based joins.
     */
    public static class EmailVerificationsPath extends EmailVerifications implements Path<EmailVerificationsRecord> {

        private static final long serialVersionUID = 1L;
        public <O extends org.jooq.Record> EmailVerificationsPath(Table<O> path, ForeignKey<O, EmailVerificationsRecord> childPath, InverseForeignKey<O, EmailVerificationsRecord> parentPath) {
            super(path, childPath, parentPath);
        }
        private EmailVerificationsPath(Name alias, Table<EmailVerificationsRecord> aliased) {
            super(alias, aliased);
        }

        @Override
        public EmailVerificationsPath as(String alias) {
            // Aliasing a path keeps the path subtype, so the alias still supports path-based
            // joins.
            return new EmailVerificationsPath(DSL.name(alias), this);
        }

        @Override
        public EmailVerificationsPath as(Name alias) {
            return new EmailVerificationsPath(alias, this);
        }

        @Override
        public EmailVerificationsPath as(Table<?> alias) {
            return new EmailVerificationsPath(alias.getQualifiedName(), this);
        }
    }

    @Override
    public Schema getSchema() {
        // An aliased instance reports no schema so the alias is not schema-qualified; the base
        // table belongs to the default schema.
        return aliased() ? null : DefaultSchema.DEFAULT_SCHEMA;
    }

    @Override
    public List<UniqueKey<EmailVerificationsRecord>> getUniqueKeys() {
        // Both unique constraints declared on the table, returned in a fresh list on each call.
        return Arrays.asList(Keys.CONSTRAINT_D, Keys.CONSTRAINT_DD);
    }

    @Override
    public List<ForeignKey<EmailVerificationsRecord, ?>> getReferences() {
        // The only foreign key, and the same key userIds() follows to reach USER_IDS.
        return Arrays.asList(Keys.CONSTRAINT_DDE);
    }

    // Cache for userIds(); transient, so it is not serialized and is rebuilt on first use after
    // deserialization.
    private transient UserIds.UserIdsPath _userIds;

    /**
     * Get the implicit join path to the
     * <code>USER_IDS</code> table
     */
    public UserIds.UserIdsPath userIds() {
        // Built on the first call and returned unchanged afterwards; the parent-path argument is
        // null because the join follows this table's own outgoing foreign key.
        if (_userIds == null)
            _userIds = new UserIds.UserIdsPath(this, Keys.CONSTRAINT_DDE, null);

        return _userIds;
    }

    @Override
    public List<Check<EmailVerificationsRecord>> getChecks() {
        // Mirrors the database constraint: a row whose TOKEN_PERMIT equals TOKEN_DENY is rejected,
        // and the final true marks the check as enforced.
        return Arrays.asList(
            Internal.createCheck(this, DSL.name("TOKENS_NOT_EQUAL"), "\"TOKEN_PERMIT\" <> \"TOKEN_DENY\"", true)
        );
    }

    @Override
    public EmailVerifications as(String alias) {
        // Wraps this instance, so aliasing an already filtered or aliased table keeps that
        // definition beneath the new name.
        return new EmailVerifications(DSL.name(alias), this);
    }

    @Override
    public EmailVerifications as(Name alias) {
        return new EmailVerifications(alias, this);
    }

    @Override
    public EmailVerifications as(Table<?> alias) {
        return new EmailVerifications(alias.getQualifiedName(), this);
    }

    /**
     * Rename this table
     */
    @Override
    public EmailVerifications rename(String name) {
        // Passing null as the aliased table makes the result a base table under the new name
        // rather than an alias of this one.
        return new EmailVerifications(DSL.name(name), null);
    }

    /**
     * Rename this table
     */
    @Override
    public EmailVerifications rename(Name name) {
        return new EmailVerifications(name, null);
    }

    /**
     * Rename this table
     */
    @Override
    public EmailVerifications rename(Table<?> name) {
        return new EmailVerifications(name.getQualifiedName(), null);
    }

    /**
     * Create an inline derived table from this table
     */
    @Override
    public EmailVerifications where(Condition condition) {
        // Keeps the current name; an aliased instance passes itself as the base so the alias
        // survives, while the base table passes null, and the condition becomes the derived
        // table's filter.
        return new EmailVerifications(getQualifiedName(), aliased() ? this : null, null, condition);
    }

    /**
     * Create an inline derived table from this table
     */
    @Override
    public EmailVerifications where(Collection<? extends Condition> conditions) {
        // Combines every condition with AND; an empty collection yields a condition that keeps all
        // rows.
        return where(DSL.and(conditions));
    }

    /**
     * Create an inline derived table from this table
     */
    @Override
    public EmailVerifications where(Condition... conditions) {
        // Varargs form of the AND combination above.
        return where(DSL.and(conditions));
    }

    /**
     * Create an inline derived table from this table
     */
    @Override
    public EmailVerifications where(Field<Boolean> condition) {
        // Wraps a boolean-valued column or expression as the filter condition.
        return where(DSL.condition(condition));
    }

    /**
     * Create an inline derived table from this table
     */
    @Override
    @PlainSQL
    public EmailVerifications where(SQL condition) {
        return where(DSL.condition(condition));
    }

    /**
     * Create an inline derived table from this table
     */
    @Override
    @PlainSQL
    public EmailVerifications where(String condition) {
        // The string is taken as raw SQL; the overloads taking binds or query parts let values
        // enter as bind parameters instead of text.
        return where(DSL.condition(condition));
    }

    /**
     * Create an inline derived table from this table
     */
    @Override
    @PlainSQL
    public EmailVerifications where(String condition, Object... binds) {
        return where(DSL.condition(condition, binds));
    }

    /**
     * Create an inline derived table from this table
     */
    @Override
    @PlainSQL
    public EmailVerifications where(String condition, QueryPart... parts) {
        return where(DSL.condition(condition, parts));
    }

    /**
     * Create an inline derived table from this table
     */
    @Override
    public EmailVerifications whereExists(Select<?> select) {
        // Keeps only rows for which the given select returns at least one row; the select may
        // reference this table to correlate per row.
        return where(DSL.exists(select));
    }

    /**
     * Create an inline derived table from this table
     */
    @Override
    public EmailVerifications whereNotExists(Select<?> select) {
        // The reverse of whereExists: keeps rows for which the select returns nothing.
        return where(DSL.notExists(select));
    }
}
