package com.io7m.idstore.database.postgres.internal.tables;

import com.io7m.idstore.database.postgres.internal.DefaultSchema;
import com.io7m.idstore.database.postgres.internal.Keys;
import com.io7m.idstore.database.postgres.internal.tables.records.LoginHistoryRecord;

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
import org.jooq.impl.DSL;
import org.jooq.impl.SQLDataType;
import org.jooq.impl.TableImpl;

/**
 * <p>The table <code>LOGIN_HISTORY</code>.</p>
 */
@SuppressWarnings({ "all", "unchecked", "rawtypes" })
public class LoginHistory extends TableImpl<LoginHistoryRecord> {

    // Keep this fixed so earlier serialized instances can still be read.
    private static final long serialVersionUID = 1L;

    /**
     * The reference instance of <code>LOGIN_HISTORY</code>
     */
    public static final LoginHistory LOGIN_HISTORY = new LoginHistory();

    /**
     * The class holding records for this type
     */
    @Override
    public Class<LoginHistoryRecord> getRecordType() {
        return LoginHistoryRecord.class;
    }

    /**
     * The column <code>LOGIN_HISTORY.USER_ID</code>.
     */
    public final TableField<LoginHistoryRecord, UUID> USER_ID = createField(DSL.name("USER_ID"), SQLDataType.UUID.nullable(false), this, "");

    /**
     * The column <code>LOGIN_HISTORY.TIME</code>.
     */
    public final TableField<LoginHistoryRecord, OffsetDateTime> TIME = createField(DSL.name("TIME"), SQLDataType.TIMESTAMPWITHTIMEZONE(6).nullable(false), this, "");

    /**
     * The column <code>LOGIN_HISTORY.HOST</code>.
     */
    public final TableField<LoginHistoryRecord, String> HOST = createField(DSL.name("HOST"), SQLDataType.VARCHAR(1000000).nullable(false), this, "");

    /**
     * The column <code>LOGIN_HISTORY.PROXIED_HOST</code>.
     */
    public final TableField<LoginHistoryRecord, String> PROXIED_HOST = createField(DSL.name("PROXIED_HOST"), SQLDataType.VARCHAR(1000000).nullable(false), this, "");

    /**
     * The column <code>LOGIN_HISTORY.AGENT</code>.
     */
    public final TableField<LoginHistoryRecord, String> AGENT = createField(DSL.name("AGENT"), SQLDataType.VARCHAR(1000000).nullable(false), this, "");

    private LoginHistory(Name alias, Table<LoginHistoryRecord> aliased) {
        this(alias, aliased, (Field<?>[]) null, null);
    }

    // When where is non-null the result is an inline derived table limited to that condition. The
    // schema is left null here and supplied by getSchema().
    private LoginHistory(Name alias, Table<LoginHistoryRecord> aliased, Field<?>[] parameters, Condition where) {
        super(alias, null, aliased, parameters, DSL.comment(""), TableOptions.table(), where);
    }

    /**
     * Create an aliased <code>LOGIN_HISTORY</code> table reference
     */
    public LoginHistory(String alias) {
        // Aliases always wrap the shared LOGIN_HISTORY instance.
        this(DSL.name(alias), LOGIN_HISTORY);
    }

    /**
     * Create an aliased <code>LOGIN_HISTORY</code> table reference
     */
    public LoginHistory(Name alias) {
        this(alias, LOGIN_HISTORY);
    }

    /**
     * Create a <code>LOGIN_HISTORY</code> table reference
     */
    public LoginHistory() {
        // With no aliased table, this instance is the base table, so aliased() is false.
        this(DSL.name("LOGIN_HISTORY"), null);
    }

    // path is the table a join starts from, and the key pair names the constraint that links it to
    // LOGIN_HISTORY.
    public <O extends org.jooq.Record> LoginHistory(Table<O> path, ForeignKey<O, LoginHistoryRecord> childPath, InverseForeignKey<O, LoginHistoryRecord> parentPath) {
        super(path, childPath, parentPath, LOGIN_HISTORY);
    }

    /**
     * A subtype implementing {@link Path } for simplified path-based joins.
     */
    public static class LoginHistoryPath extends LoginHistory implements Path<LoginHistoryRecord> {

        private static final long serialVersionUID = 1L;
        public <O extends org.jooq.Record> LoginHistoryPath(Table<O> path, ForeignKey<O, LoginHistoryRecord> childPath, InverseForeignKey<O, LoginHistoryRecord> parentPath) {
            super(path, childPath, parentPath);
        }
        private LoginHistoryPath(Name alias, Table<LoginHistoryRecord> aliased) {
            super(alias, aliased);
        }

        /**
         * Keeps the path subtype under an alias so path-based joins still work.
         */
        @Override
        public LoginHistoryPath as(String alias) {
            return new LoginHistoryPath(DSL.name(alias), this);
        }

        @Override
        public LoginHistoryPath as(Name alias) {
            return new LoginHistoryPath(alias, this);
        }

        @Override
        public LoginHistoryPath as(Table<?> alias) {
            return new LoginHistoryPath(alias.getQualifiedName(), this);
        }
    }

    @Override
    public Schema getSchema() {
        // Only the unaliased table is qualified with the default schema; an aliased reference is
        // rendered by its alias and reports no schema.
        return aliased() ? null : DefaultSchema.DEFAULT_SCHEMA;
    }

    @Override
    public List<ForeignKey<LoginHistoryRecord, ?>> getReferences() {
        // The only foreign key, on USER_ID. userIds() follows it to USER_IDS, so changing it
        // changes where that path leads.
        return Arrays.asList(Keys.CONSTRAINT_3E);
    }

    // Cached by userIds() after the first call. It is transient, so it is not serialized and is
    // built again when next requested.
    private transient UserIds.UserIdsPath _userIds;

    /**
     * Get the implicit join path to the
     * <code>USER_IDS</code> table
     */
    public UserIds.UserIdsPath userIds() {
        // No inverse key is passed, so the join goes from this child table up to its USER_IDS
        // parent.
        if (_userIds == null)
            _userIds = new UserIds.UserIdsPath(this, Keys.CONSTRAINT_3E, null);

        return _userIds;
    }

    @Override
    public LoginHistory as(String alias) {
        return new LoginHistory(DSL.name(alias), this);
    }

    @Override
    public LoginHistory as(Name alias) {
        return new LoginHistory(alias, this);
    }

    @Override
    public LoginHistory as(Table<?> alias) {
        return new LoginHistory(alias.getQualifiedName(), this);
    }

    /**
     * Rename this table
     */
    @Override
    public LoginHistory rename(String name) {
        // Gives a base table under the new name rather than an alias of this one.
        return new LoginHistory(DSL.name(name), null);
    }

    /**
     * Rename this table
     */
    @Override
    public LoginHistory rename(Name name) {
        return new LoginHistory(name, null);
    }

    /**
     * Rename this table
     */
    @Override
    public LoginHistory rename(Table<?> name) {
        return new LoginHistory(name.getQualifiedName(), null);
    }

    /**
     * Create an inline derived table from this table
     */
    @Override
    public LoginHistory where(Condition condition) {
        // The name is kept. An aliased table is wrapped so the filter applies to the alias;
        // otherwise the base table is filtered.
        return new LoginHistory(getQualifiedName(), aliased() ? this : null, null, condition);
    }

    /**
     * Create an inline derived table from this table
     */
    @Override
    public LoginHistory where(Collection<? extends Condition> conditions) {
        // Every condition in the collection must hold, since they are joined with AND.
        return where(DSL.and(conditions));
    }

    /**
     * Create an inline derived table from this table
     */
    @Override
    public LoginHistory where(Condition... conditions) {
        return where(DSL.and(conditions));
    }

    /**
     * Create an inline derived table from this table
     */
    @Override
    public LoginHistory where(Field<Boolean> condition) {
        return where(DSL.condition(condition));
    }

    /**
     * Create an inline derived table from this table
     */
    @Override
    @PlainSQL
    public LoginHistory where(SQL condition) {
        return where(DSL.condition(condition));
    }

    /**
     * Create an inline derived table from this table
     */
    @Override
    @PlainSQL
    public LoginHistory where(String condition) {
        // The string is inserted into the SQL as written.
        return where(DSL.condition(condition));
    }

    /**
     * Create an inline derived table from this table
     */
    @Override
    @PlainSQL
    public LoginHistory where(String condition, Object... binds) {
        return where(DSL.condition(condition, binds));
    }

    /**
     * Create an inline derived table from this table
     */
    @Override
    @PlainSQL
    public LoginHistory where(String condition, QueryPart... parts) {
        return where(DSL.condition(condition, parts));
    }

    /**
     * Create an inline derived table from this table
     */
    @Override
    public LoginHistory whereExists(Select<?> select) {
        // Keeps only rows for which the given select returns at least one row.
        return where(DSL.exists(select));
    }

    /**
     * Create an inline derived table from this table
     */
    @Override
    public LoginHistory whereNotExists(Select<?> select) {
        return where(DSL.notExists(select));
    }
}
