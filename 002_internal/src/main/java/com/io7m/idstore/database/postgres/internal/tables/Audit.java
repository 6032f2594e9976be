package com.io7m.idstore.database.postgres.internal.tables;

import com.io7m.idstore.database.postgres.internal.DefaultSchema;
import com.io7m.idstore.database.postgres.internal.Keys;
import com.io7m.idstore.database.postgres.internal.tables.records.AuditRecord;

import java.time.OffsetDateTime;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.UUID;

import org.jooq.Condition;
import org.jooq.Field;
import org.jooq.ForeignKey;
import org.jooq.Identity;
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
 * Table reference for AUDIT. ID is an identity column, so the database assigns it on insert. TYPE
 * is CLOB rather than a bounded VARCHAR like the text columns of the other tables.
 */
@SuppressWarnings({"all", "unchecked", "rawtypes", "this-escape"})
public class Audit extends TableImpl<AuditRecord> {

    private static final long serialVersionUID = 1L;

    /**
     * The reference instance of <code>AUDIT</code>
     */
    public static final Audit AUDIT = new Audit();

    /**
     * The class holding records for this type
     */
    @Override
    public Class<AuditRecord> getRecordType() {
        return AuditRecord.class;
    }

    /**
     * The column <code>AUDIT.ID</code>.
     */
    public final TableField<AuditRecord, Long> ID = createField(DSL.name("ID"), SQLDataType.BIGINT.nullable(false).identity(true), this, "");

    /**
     * The column <code>AUDIT.USER_ID</code>.
     */
    public final TableField<AuditRecord, UUID> USER_ID = createField(DSL.name("USER_ID"), SQLDataType.UUID.nullable(false), this, "");

    /**
     * The column <code>AUDIT.TIME</code>.
     */
    public final TableField<AuditRecord, OffsetDateTime> TIME = createField(DSL.name("TIME"), SQLDataType.TIMESTAMPWITHTIMEZONE(6).nullable(false), this, "");

    /**
     * The column <code>AUDIT.TYPE</code>.
     */
    public final TableField<AuditRecord, String> TYPE = createField(DSL.name("TYPE"), SQLDataType.CLOB.nullable(false), this, "");

    // Alias form with no parameters and no filter.
    private Audit(Name alias, Table<AuditRecord> aliased) {
        this(alias, aliased, (Field<?>[]) null, null);
    }

    private Audit(Name alias, Table<AuditRecord> aliased, Field<?>[] parameters, Condition where) {
        // Every non-path instance is built here; the schema argument is null because getSchema
        // supplies it.
        super(alias, null, aliased, parameters, DSL.comment(""), TableOptions.table(), where);
    }

    /**
     * Create an aliased <code>AUDIT</code> table reference
     */
    public Audit(String alias) {
        this(DSL.name(alias), AUDIT);
    }

    /**
     * Create an aliased <code>AUDIT</code> table reference
     */
    public Audit(Name alias) {
        this(alias, AUDIT);
    }

    /**
     * Create a <code>AUDIT</code> table reference
     */
    public Audit() {
        // A null aliased table marks the base table, so aliased() is false and getSchema qualifies
        // it.
        this(DSL.name("AUDIT"), null);
    }

    // Builds this table as reached from another table; userIds() in other tables passes one key
    // and leaves the other null.
    public <O extends org.jooq.Record> Audit(Table<O> path, ForeignKey<O, AuditRecord> childPath, InverseForeignKey<O, AuditRecord> parentPath) {
        super(path, childPath, parentPath, AUDIT);
    }

    /**
     * A subtype implementing {@link Path} for simplified path-based joins.
     */
    public static class AuditPath extends Audit implements Path<AuditRecord> {

        private static final long serialVersionUID = 1L;
        public <O extends org.jooq.Record> AuditPath(Table<O> path, ForeignKey<O, AuditRecord> childPath, InverseForeignKey<O, AuditRecord> parentPath) {
            super(path, childPath, parentPath);
        }
        private AuditPath(Name alias, Table<AuditRecord> aliased) {
            super(alias, aliased);
        }

        @Override
        public AuditPath as(String alias) {
            return new AuditPath(DSL.name(alias), this);
        }

        @Override
        public AuditPath as(Name alias) {
            return new AuditPath(alias, this);
        }

        @Override
        public AuditPath as(Table<?> alias) {
            return new AuditPath(alias.getQualifiedName(), this);
        }
    }

    @Override
    public Schema getSchema() {
        // An aliased reference gets no schema and is referred to by its alias alone.
        return aliased() ? null : DefaultSchema.DEFAULT_SCHEMA;
    }

    @Override
    public Identity<AuditRecord, Long> getIdentity() {
        // The cast to Long matches ID, the column declared identity(true), which is BIGINT mapped
        // to Long.
        return (Identity<AuditRecord, Long>) super.getIdentity();
    }

    @Override
    public List<ForeignKey<AuditRecord, ?>> getReferences() {
        // Keys.CONSTRAINT_3 is AUDIT's own foreign key, the same one userIds() follows.
        return Arrays.asList(Keys.CONSTRAINT_3);
    }

    // Built on first call and reused; being transient, it is null after deserialization and
    // rebuilt on demand.
    private transient UserIds.UserIdsPath _userIds;
    public UserIds.UserIdsPath userIds() {
        if (_userIds == null)
            _userIds = new UserIds.UserIdsPath(this, Keys.CONSTRAINT_3, null);

        return _userIds;
    }

    @Override
    public Audit as(String alias) {
        return new Audit(DSL.name(alias), this);
    }

    @Override
    public Audit as(Name alias) {
        return new Audit(alias, this);
    }

    @Override
    public Audit as(Table<?> alias) {
        return new Audit(alias.getQualifiedName(), this);
    }

    /**
     * Rename this table
     */
    @Override
    public Audit rename(String name) {
        // Passing null for aliased yields a base table under the new name rather than an alias.
        return new Audit(DSL.name(name), null);
    }

    /**
     * Rename this table
     */
    @Override
    public Audit rename(Name name) {
        return new Audit(name, null);
    }

    /**
     * Rename this table
     */
    @Override
    public Audit rename(Table<?> name) {
        return new Audit(name.getQualifiedName(), null);
    }

    /**
     * Create an inline derived table from this table
     */
    @Override
    public Audit where(Condition condition) {
        // Keeps this as the underlying table only when this is aliased; otherwise the filtered
        // table uses the plain name.
        return new Audit(getQualifiedName(), aliased() ? this : null, null, condition);
    }

    /**
     * Create an inline derived table from this table
     */
    @Override
    public Audit where(Collection<? extends Condition> conditions) {
        // Joins the conditions with AND so every overload ends in where(Condition).
        return where(DSL.and(conditions));
    }

    /**
     * Create an inline derived table from this table
     */
    @Override
    public Audit where(Condition... conditions) {
        return where(DSL.and(conditions));
    }

    /**
     * Create an inline derived table from this table
     */
    @Override
    public Audit where(Field<Boolean> condition) {
        return where(DSL.condition(condition));
    }

    /**
     * Create an inline derived table from this table
     */
    @Override
    @PlainSQL
    public Audit where(SQL condition) {
        return where(DSL.condition(condition));
    }

    /**
     * Create an inline derived table from this table
     */
    @Override
    @PlainSQL
    public Audit where(String condition) {
        // The string is placed into the SQL text as written; only binds given to the next overload
        // are sent as values.
        return where(DSL.condition(condition));
    }

    /**
     * Create an inline derived table from this table
     */
    @Override
    @PlainSQL
    public Audit where(String condition, Object... binds) {
        return where(DSL.condition(condition, binds));
    }

    /**
     * Create an inline derived table from this table
     */
    @Override
    @PlainSQL
    public Audit where(String condition, QueryPart... parts) {
        return where(DSL.condition(condition, parts));
    }

    /**
     * Create an inline derived table from this table
     */
    @Override
    public Audit whereExists(Select<?> select) {
        // The select is wrapped in EXISTS and used as the filter.
        return where(DSL.exists(select));
    }

    /**
     * Create an inline derived table from this table
     */
    @Override
    public Audit whereNotExists(Select<?> select) {
        return where(DSL.notExists(select));
    }
}
