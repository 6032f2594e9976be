package com.io7m.idstore.database.postgres.internal.tables;

import com.io7m.idstore.database.postgres.internal.DefaultSchema;
import com.io7m.idstore.database.postgres.internal.Keys;
import com.io7m.idstore.database.postgres.internal.tables.records.BansRecord;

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
 * Table reference for BANS. EXPIRES is the only column without nullable(false), so it alone can be
 * null; USER_ID and REASON are always set.
 */
@SuppressWarnings({"all", "unchecked", "rawtypes", "this-escape"})
public class Bans extends TableImpl<BansRecord> {

    private static final long serialVersionUID = 1L;

    /**
     * The reference instance of <code>BANS</code>
     */
    public static final Bans BANS = new Bans();

    /**
     * The class holding records for this type
     */
    @Override
    public Class<BansRecord> getRecordType() {
        return BansRecord.class;
    }

    /**
     * The column <code>BANS.USER_ID</code>.
     */
    public final TableField<BansRecord, UUID> USER_ID = createField(DSL.name("USER_ID"), SQLDataType.UUID.nullable(false), this, "");

    /**
     * The column <code>BANS.REASON</code>.
     */
    public final TableField<BansRecord, String> REASON = createField(DSL.name("REASON"), SQLDataType.VARCHAR(1000000).nullable(false), this, "");

    /**
     * The column <code>BANS.EXPIRES</code>.
     */
    public final TableField<BansRecord, OffsetDateTime> EXPIRES = createField(DSL.name("EXPIRES"), SQLDataType.TIMESTAMPWITHTIMEZONE(6), this, "");

    // Alias form with no parameters and no filter.
    private Bans(Name alias, Table<BansRecord> aliased) {
        this(alias, aliased, (Field<?>[]) null, null);
    }

    private Bans(Name alias, Table<BansRecord> aliased, Field<?>[] parameters, Condition where) {
        // Every non-path instance is built here; the schema is supplied by getSchema, not passed
        // in.
        super(alias, null, aliased, parameters, DSL.comment(""), TableOptions.table(), where);
    }

    /**
     * Create an aliased <code>BANS</code> table reference
     */
    public Bans(String alias) {
        this(DSL.name(alias), BANS);
    }

    /**
     * Create an aliased <code>BANS</code> table reference
     */
    public Bans(Name alias) {
        this(alias, BANS);
    }

    /**
     * Create a <code>BANS</code> table reference
     */
    public Bans() {
        // A null aliased table marks the base table, so getSchema qualifies it with the default
        // schema.
        this(DSL.name("BANS"), null);
    }

    // Builds this table as reached from another table, given either a foreign key or an inverse
    // key.
    public <O extends org.jooq.Record> Bans(Table<O> path, ForeignKey<O, BansRecord> childPath, InverseForeignKey<O, BansRecord> parentPath) {
        super(path, childPath, parentPath, BANS);
    }

    /**
     * A subtype implementing {@link Path} for simplified path-based joins.
     */
    public static class BansPath extends Bans implements Path<BansRecord> {

        private static final long serialVersionUID = 1L;
        public <O extends org.jooq.Record> BansPath(Table<O> path, ForeignKey<O, BansRecord> childPath, InverseForeignKey<O, BansRecord> parentPath) {
            super(path, childPath, parentPath);
        }
        private BansPath(Name alias, Table<BansRecord> aliased) {
            super(alias, aliased);
        }

        @Override
        public BansPath as(String alias) {
            return new BansPath(DSL.name(alias), this);
        }

        @Override
        public BansPath as(Name alias) {
            return new BansPath(alias, this);
        }

        @Override
        public BansPath as(Table<?> alias) {
            return new BansPath(alias.getQualifiedName(), this);
        }
    }

    @Override
    public Schema getSchema() {
        // An aliased reference has no schema and is referred to by its alias alone.
        return aliased() ? null : DefaultSchema.DEFAULT_SCHEMA;
    }

    @Override
    public UniqueKey<BansRecord> getPrimaryKey() {
        // Keys.CONSTRAINT_1E is the primary key and Keys.CONSTRAINT_1EF below is the foreign key;
        // they are distinct constants.
        return Keys.CONSTRAINT_1E;
    }

    @Override
    public List<ForeignKey<BansRecord, ?>> getReferences() {
        return Arrays.asList(Keys.CONSTRAINT_1EF);
    }

    // Built on first call and reused; being transient, it is null after deserialization and
    // rebuilt on the next call.
    private transient UserIds.UserIdsPath _userIds;
    public UserIds.UserIdsPath userIds() {
        if (_userIds == null)
            _userIds = new UserIds.UserIdsPath(this, Keys.CONSTRAINT_1EF, null);

        return _userIds;
    }

    @Override
    public Bans as(String alias) {
        return new Bans(DSL.name(alias), this);
    }

    @Override
    public Bans as(Name alias) {
        return new Bans(alias, this);
    }

    @Override
    public Bans as(Table<?> alias) {
        return new Bans(alias.getQualifiedName(), this);
    }

    /**
     * Rename this table
     */
    @Override
    public Bans rename(String name) {
        // Passing null for aliased gives a base table under the new name, not an alias.
        return new Bans(DSL.name(name), null);
    }

    /**
     * Rename this table
     */
    @Override
    public Bans rename(Name name) {
        return new Bans(name, null);
    }

    /**
     * Rename this table
     */
    @Override
    public Bans rename(Table<?> name) {
        return new Bans(name.getQualifiedName(), null);
    }

    /**
     * Create an inline derived table from this table
     */
    @Override
    public Bans where(Condition condition) {
        // Keeps this as the underlying table only when this is aliased; otherwise the filtered
        // table uses the plain name.
        return new Bans(getQualifiedName(), aliased() ? this : null, null, condition);
    }

    /**
     * Create an inline derived table from this table
     */
    @Override
    public Bans where(Collection<? extends Condition> conditions) {
        // Joins the conditions with AND so every overload ends in where(Condition).
        return where(DSL.and(conditions));
    }

    /**
     * Create an inline derived table from this table
     */
    @Override
    public Bans where(Condition... conditions) {
        return where(DSL.and(conditions));
    }

    /**
     * Create an inline derived table from this table
     */
    @Override
    public Bans where(Field<Boolean> condition) {
        return where(DSL.condition(condition));
    }

    /**
     * Create an inline derived table from this table
     */
    @Override
    @PlainSQL
    public Bans where(SQL condition) {
        return where(DSL.condition(condition));
    }

    /**
     * Create an inline derived table from this table
     */
    @Override
    @PlainSQL
    public Bans where(String condition) {
        // The string goes into the SQL text as written; only binds passed to the next overload are
        // sent as values.
        return where(DSL.condition(condition));
    }

    /**
     * Create an inline derived table from this table
     */
    @Override
    @PlainSQL
    public Bans where(String condition, Object... binds) {
        return where(DSL.condition(condition, binds));
    }

    /**
     * Create an inline derived table from this table
     */
    @Override
    @PlainSQL
    public Bans where(String condition, QueryPart... parts) {
        return where(DSL.condition(condition, parts));
    }

    /**
     * Create an inline derived table from this table
     */
    @Override
    public Bans whereExists(Select<?> select) {
        // The select is wrapped in EXISTS and used as the filter.
        return where(DSL.exists(select));
    }

    /**
     * Create an inline derived table from this table
     */
    @Override
    public Bans whereNotExists(Select<?> select) {
        return where(DSL.notExists(select));
    }
}
