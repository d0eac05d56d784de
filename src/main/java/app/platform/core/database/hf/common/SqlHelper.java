package app.platform.core.database.hf.common;

import app.database.hf.DatasourceConfig;
import app.db.dialect.JdbcDialect;

/**
 * The generic JDBC dialect's SQL, for a dialect that writes no SQL of its own (the local file
 * database): its string table, value conversion, select and range clauses, table statements.
 */
public final class SqlHelper {

    public static final String[] prefixes = JdbcDialect.sqlStrings;

    private static final JdbcDialect GENERIC = new JdbcDialect();

    private SqlHelper() {
    }

    public static Object convertValue(Object value, int type) {
        return GENERIC.convertValue(value, type);
    }

    public static String buildTableRef(String first, String second, String third, String fourth, int limit) {
        return GENERIC.buildClause(first, second, third, fourth, limit);
    }

    public static String buildRangeClause(String first, String second, String third, String fourth, long start, long end) {
        return GENERIC.buildLimitClause(first, second, third, fourth, start, end, null, false);
    }

    public static String[] describeColumns(DatasourceConfig config) {
        return GENERIC.describeColumns(config);
    }
}
