/*
 * Adapts the shared dialect base to one database engine. openConnection rewrites the source string
 * before the base class opens it, and the fragments table supplies the text for the source prefix,
 * the driver name, the probe queries and the message matching. countRows and isAutoIncrement run
 * their queries on the inherited connection. When a query fails, both store the SQLException's
 * code and message in lastErrorCode and lastErrorMessage, and mapErrorCode returns that code
 * unchanged. Clause building, value conversion and column description go to SqlHelper, and
 * wrapName puts one of its prefixes in front of the name.
 */
package app.db.dialect;

import app.database.hf.ColumnInfo;
import app.database.hf.ConfigHandler;
import app.database.hf.DatasourceConfig;
import app.platform.core.database.hf.common.SqlHelper;
import app.runtime.AndroidAppRuntime;

import java.sql.SQLException;
import java.sql.Statement;

import common.text.StringDecoder;

public class GenericSqlDialect extends BaseDialect implements ConfigHandler {
    /**
     * Built once when the class initializes, by passing each literal through toXorChars and then
     * decodeString. Indexes 0 to 2 serve openConnection, 3 the driver name, 5 to 9 the two probe
     * queries, and 10 and 11 mapSqlException.
     */
    public static final String[] fragments = {
        decodeString(toXorChars("")),
        decodeString(toXorChars("")),
        decodeString(toXorChars("")),
        decodeString(toXorChars("")),
        decodeString(toXorChars("")),
        decodeString(toXorChars("")),
        decodeString(toXorChars("")),
        decodeString(toXorChars("")),
        decodeString(toXorChars("")),
        decodeString(toXorChars("")),
        decodeString(toXorChars("")),
        decodeString(toXorChars(""))
    };

    @Override
    public boolean openConnection(String source, String user, String password, String file, String options) {
        // An empty source means the file name becomes the target. It is taken from the app name
        // when file is also empty, gets fragments[0] added when it has no dot, and then gets
        // fragments[2] in front. A source that does not start with fragments[1], compared in lower
        // case, only gets that prefix.
        if (source.equals("")) {
            if (file.equals("")) {
                file = AndroidAppRuntime.instance.getAppName() + fragments[0]; 
            }
            if (file.indexOf('.') == -1) {
                file = StringDecoder.newBuilder(file).append(fragments[0]).toString();
            }
            source = StringDecoder.concat(fragments[2], file);
        } else if (!source.toLowerCase().startsWith(fragments[1])) { 
            source = StringDecoder.concat(fragments[2], source);
        }
        // The possibly rewritten file is passed on along with the source.
        return super.openConnection(source, user, password, file, options);
    }

    @Override
    public String wrapName(String name) {
        return new StringBuilder().append(SqlHelper.prefixes[10]).append(name).toString();
    }

    // Decodes a string by XOR-ing each char with a key that cycles every five positions
    public static String decodeString(char[] chars) {
        for (int i = 0; chars.length > i; i++) {
            char ch = chars[i];
            switch (i % 5) {
                // The key repeats by index mod 5, so index 7 (7 % 5 = 2) is XORed with 'i'. The
                // array passed in is changed in place, and an empty array skips the loop.
                case 0: chars[i] = (char) (ch ^ '*'); break;
                case 1: chars[i] = (char) (ch ^ '4'); break;
                case 2: chars[i] = (char) (ch ^ 'i'); break;
                case 3: chars[i] = (char) (ch ^ 'n'); break;
                default: chars[i] = (char) (ch ^ 'Q'); break;
            }
        }
        return StringDecoder.decode(chars);
    }

    public static char[] toXorChars(String s) {
        char[] chars = s.toCharArray();
        // Only a one-char input is altered here, XOR with 'Q'. decodeString then applies its own
        // key to that char, '*' at index 0.
        if (chars.length == 1) {
            chars[0] = (char) (chars[0] ^ 'Q');
        }
        return chars;
    }

    /**
     * With false from both flags, callers skip batching and locking for this dialect.
     */
    @Override
    public boolean supportsBatchUpdates() { return false; }

    @Override
    public boolean supportsLocking() { return false; }

    @Override
    public int mapSqlException(SQLException e) {
        // The prefix test comes first, so a message that matches both fragments gives 70018, not
        // 1. Anything else gives 99.
        String msg = e.getMessage().toLowerCase();
        if (msg.startsWith(fragments[11])) {
            return 70018;
        }
        if (msg.indexOf(fragments[10]) >= 0) {
            return 1;
        }
        return 99;
    }

    @Override
    public long countRows(DatasourceConfig datasourceConfig, ColumnInfo columnInfo) {
        Statement statement = null;
        try {
            // The query is fragments[6], then the column, then fragments[5], then the table. Both
            // names are rendered by their own toSql with this dialect.
            StringBuffer sql = new StringBuffer();
            sql.append(fragments[6]);
            sql.append(columnInfo.toSql(true, this));
            sql.append(fragments[5]);
            sql.append(datasourceConfig.toSql(true, this));
            statement = this.connection.createStatement();
            statement.executeQuery(sql.toString());
            // Only the first column of the first row counts, and an empty result gives 0.
            if (statement.getResultSet().next()) {
                return statement.getResultSet().getLong(1);
            }
            return 0;
        } catch (SQLException e) {
            this.lastErrorCode = e.getErrorCode();
            this.lastErrorMessage = e.getLocalizedMessage();
            // -1 marks failure, and the error details stay in the inherited fields for
            // mapErrorCode.
            return -1;
        } finally {
            if (statement != null) { 
                try {
                    statement.close();
                } catch (SQLException e2) {
                    this.lastErrorCode = e2.getErrorCode();
                    this.lastErrorMessage = e2.getLocalizedMessage();
                    // A return inside finally replaces whatever the try or catch returned, so a
                    // failed close turns even a good count into -1.
                    return -1;
                }
            }
        }
    }

    @Override
    public Object convertValue(Object value, int type) {
        return SqlHelper.convertValue(value, type);
    }

    @Override
    public boolean isTransactional() { return true; }

    @Override
    public String buildClause(String transId, String flags, String name, String alias, int depth) {
        return SqlHelper.buildTableRef(transId, flags, name, alias, depth);
    }

    @Override
    public String buildLimitClause(String p1, String p2, String p3, String p4, long p5, long p6, String p7, boolean p8) {
        // Only the first six arguments reach SqlHelper; p7 and p8 play no part.
        return SqlHelper.buildRangeClause(p1, p2, p3, p4, p5, p6);
    }

    @Override
    public boolean isAutoIncrement(DatasourceConfig datasourceConfig, ColumnInfo columnInfo) {
        Statement statement = null;

        try {
            StringBuffer sql = new StringBuffer();
            // The query is fragments[7], the column, fragments[9], the table and fragments[8]. The
            // answer comes from the result-set metadata for column 1, so no row has to come back.
            sql.append(fragments[7]);
            sql.append(columnInfo.toSql(true, this));
            sql.append(fragments[9]);
            sql.append(datasourceConfig.toSql(true, this));
            sql.append(fragments[8]);
            statement = this.connection.createStatement();
            statement.executeQuery(sql.toString());
            return statement.getResultSet().getMetaData().isAutoIncrement(1);
        } catch (SQLException e) {
            this.lastErrorCode = e.getErrorCode();
            this.lastErrorMessage = e.getLocalizedMessage();
            return false;
        } finally {
            if (statement != null) { 
                try {
                    statement.close();
                } catch (SQLException e2) {
                    this.lastErrorCode = e2.getErrorCode();
                    // Unlike countRows, a failed close records the error but leaves the returned
                    // flag unchanged.
                    this.lastErrorMessage = e2.getLocalizedMessage();
                }
            }
        }
    }

    @Override
    public String[] describeColumns(DatasourceConfig datasourceConfig) {
        return SqlHelper.describeColumns(datasourceConfig);
    }

    @Override
    public String getDriverName() { return fragments[3]; }

    /**
     * Returns the raw vendor code from the last stored SQLException and does no mapping.
     */
    @Override
    public int mapErrorCode() { return this.lastErrorCode; }
}
