package com.io7m.idstore.database.postgres.internal;

import org.jooq.impl.DSL;
import org.jooq.impl.SchemaImpl;

/**
 * The default, unnamed schema. Its name is empty, so queries through the tables render unqualified
 * names and the database's search path picks the schema.
 */
@SuppressWarnings({ "all", "unchecked", "rawtypes" })
public class DefaultSchema extends SchemaImpl {
  private static final long serialVersionUID = 1L;

  /**
   * The reference instance of <code>DEFAULT_SCHEMA</code>
   */
  public static final DefaultSchema DEFAULT_SCHEMA = new DefaultSchema();

  private DefaultSchema() {
    super(DSL.name(""), null);
  }
}
