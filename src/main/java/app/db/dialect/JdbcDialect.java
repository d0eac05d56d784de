/*
 * Builds SQL text and runs a few statements for a JDBC-backed datasource. Every SQL fragment comes
 * from sqlStrings, which is decoded once at class load through toCharArrayForDecode and then
 * decodeString. describeColumns puts together one main definition statement from a datasource's
 * columns, followed by any extra per-column statements. The other methods count rows, format
 * aliases and type clauses, quote names, and open a connection, trying to set read-uncommitted
 * isolation. They share the inherited connection and the lastErrorCode and lastErrorMessage
 * fields, which countRows fills on failure.
 */
package app.db.dialect;

import app.database.hf.ColumnInfo;
import app.database.hf.ConfigHandler;
import app.database.hf.DatasourceConfig;
import app.database.hf.QueryFormatter;
import app.database.hf.query.builder.SchemaBuilder;
import app.messages.MessageFormatter;
import app.calendar.labels.StringUtils;
import common.text.StringDecoder;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class JdbcDialect extends BaseDialect implements ConfigHandler {

    /**
     * wrapName uses this as a MessageFormatter pattern, with the bare name as its only argument.
     */
    public static final String identifierQuote = decodeString(toCharArrayForDecode(""));

    /**
     * Every method reads these fragments by fixed index, up to 41, so inserting or reordering
     * entries changes every lookup below.
     */
    public static final String[] sqlStrings = {
            decodeString(toCharArrayForDecode("")),
            decodeString(toCharArrayForDecode("")),
            decodeString(toCharArrayForDecode("")),
            decodeString(toCharArrayForDecode("")),
            decodeString(toCharArrayForDecode("")),
            decodeString(toCharArrayForDecode("")),
            decodeString(toCharArrayForDecode("")),
            decodeString(toCharArrayForDecode("")),
            decodeString(toCharArrayForDecode("")),
            decodeString(toCharArrayForDecode("")),
            decodeString(toCharArrayForDecode("")),
            decodeString(toCharArrayForDecode("")),
            decodeString(toCharArrayForDecode("")),
            decodeString(toCharArrayForDecode("")),
            decodeString(toCharArrayForDecode("")),
            decodeString(toCharArrayForDecode("")),
            decodeString(toCharArrayForDecode("")),
            decodeString(toCharArrayForDecode("")),
            decodeString(toCharArrayForDecode("")),
            decodeString(toCharArrayForDecode("")),
            decodeString(toCharArrayForDecode("")),
            decodeString(toCharArrayForDecode("")),
            decodeString(toCharArrayForDecode("")),
            decodeString(toCharArrayForDecode("")),
            decodeString(toCharArrayForDecode("")),
            decodeString(toCharArrayForDecode("")),
            decodeString(toCharArrayForDecode("")),
            decodeString(toCharArrayForDecode("")),
            decodeString(toCharArrayForDecode("")),
            decodeString(toCharArrayForDecode("")),
            decodeString(toCharArrayForDecode("")),
            decodeString(toCharArrayForDecode("")),
            decodeString(toCharArrayForDecode("")),
            decodeString(toCharArrayForDecode("")),
            decodeString(toCharArrayForDecode("")),
            decodeString(toCharArrayForDecode("")),
            decodeString(toCharArrayForDecode("")),
            decodeString(toCharArrayForDecode("")),
            decodeString(toCharArrayForDecode("")),
            decodeString(toCharArrayForDecode("")),
            decodeString(toCharArrayForDecode("")),
            decodeString(toCharArrayForDecode("")),
    };

    @Override
    public String[] describeColumns(DatasourceConfig dbc) {

        // The main statement starts with fragment 11, followed by the datasource's own SQL name,
        // and then one definition per column.
        StringBuffer ret = new StringBuffer(sqlStrings[11]);
        ArrayList stmts = new ArrayList();

        ret.append(dbc.toSql(true, this));
        ret.append("");

        // Columns come out in the iteration order of the map's values, so that order decides the
        // column order in the statement.
        Collection cols = dbc.getColumns().values();
        for (Iterator i = cols.iterator(); i.hasNext();) {
            String fmt = "";
            ColumnInfo ci = (ColumnInfo) i.next();

            // Composite columns get no definition here, but they still reach the postscript step
            // below.
            if (!ci.isComposite()) {
                StringBuffer sb = new StringBuffer("");
                sb.append(ci.toSql(true, this));
                sb.append(" ");

                // type codes are the program's own, not java.sql.Types
                switch (ci.dataType) {
                    case 2:
                    case 39:
                        // sized type: prefix followed by the column size
                        sb.append(sqlStrings[21]);
                        sb.append(ci.size);
                        break;
                    // Same shape as codes 2 and 39, but with a different prefix fragment before
                    // the size.
                    case 28:
                        sb.append(sqlStrings[27]);
                        sb.append(ci.size);
                        break;
                    case 3:
                    case 9:
                        fmt = sqlStrings[26];
                        break;
                    case 4:
                        fmt = sqlStrings[15];
                        break;
                    case 5:
                    case 26:
                        fmt = sqlStrings[18];
                        break;
                    case 6:
                        fmt = sqlStrings[31];
                        break;
                    case 7:
                    case 41:
                        fmt = sqlStrings[19];
                        break;
                    case 11:
                    case 14:
                    case 34:
                        fmt = sqlStrings[28];
                        break;
                    case 12:
                        fmt = sqlStrings[17];
                        break;
                    case 17:
                        fmt = sqlStrings[32];
                        break;
                    case 24:
                        fmt = sqlStrings[30];
                        break;
                    case 25:
                    case 27:
                    case 35:
                        fmt = sqlStrings[16];
                        break;
                    case 29:
                    case 40:
                        fmt = sqlStrings[29];
                        break;
                    case 30:
                        fmt = sqlStrings[25];
                        break;
                    case 36:
                        fmt = sqlStrings[20];
                        break;
                    case 37:
                        fmt = sqlStrings[23];
                        break;
                    case 38:
                        fmt = sqlStrings[24];
                        break;
                    // An unknown type code leaves fmt empty, so the column is emitted as just its
                    // name and a trailing space.
                    default:
                        break;
                }
                // For the sized cases fmt is still empty here, so nothing more is added after the
                // size.
                sb.append(fmt);
                // Auto columns never get a default clause, even when defaultValue is set; the
                // value is rendered by the inherited formatValue.
                if (ci.defaultValue != null && !ci.isAuto()) {
                    sb.append(sqlStrings[14]);
                    sb.append(formatValue(ci, ci.defaultValue, 0));
                }

                // The not-null fragment is added only for columns that are non-nullable and also
                // not auto.
                if (!ci.nullable && !ci.isAuto())
                    sb.append(sqlStrings[22]);

                ret.append(sb.toString());
                // Fragment 12 follows every column, including the last; a trailing comma is
                // stripped after the loop.
                ret.append(sqlStrings[12]);
            }

            // postscript rules
            String post = QueryFormatter.buildSql(dbc, ci);
            // Only non-empty postscript statements are kept, and they keep the order of their
            // columns.
            if (post != null && !post.equals(""))
                stmts.add(post);
        }

        // If the trimmed text ends with a comma, that one character is dropped, so "abc," becomes
        // "abc"; any other final character is kept.
        String stmt = ret.toString().trim();
        if (stmt.lastIndexOf(',') == (stmt.length() - 1))
            stmt = stmt.substring(0, stmt.length() - 1);

        // The main statement goes in front, so callers get it before every postscript statement
        // that depends on it.
        stmts.add(0, stmt + "");
        stmts.trimToSize();

        // The list is copied into an array, keeping the same order.
        String[] result = new String[stmts.size()];
        int i = 0;
        for (Iterator s = stmts.iterator(); s.hasNext();)
            result[i++] = (String) s.next();
        return result;
    }

    /**
     * Changes the passed array in place, then hands it to StringDecoder.decode.
     */
    public static String decodeString(final char[] decode_type) {
        int length = decode_type.length;
        // Each character is XORed with a key chosen by i % 5, so positions 0, 5, 10 and so on
        // share the same key.
        for (int i = 0; length > i; i++)
            decode_type[i] ^= (char) ((((i % 5) == 0) ? 7 : (((i % 5) == 1) ? 114 :
                    (((i % 5) == 2) ? 68 : (((i % 5) == 3) ? 22 : 36)))));
        return StringDecoder.decode(decode_type);
    }

    /**
     * Wraps the value with the prefix and suffix belonging to the given type code.
     * Other type codes give an empty string.
     */
    public static String wrapForType(String value, int type) {
        StringBuffer sb = new StringBuffer();
        // Codes 11, 14 and 34 are the same ones that describeColumns maps to fragment 28; each has
        // its own prefix and suffix pair.
        if (type == 11) {
            sb.append(sqlStrings[38]);
            sb.append(value);
            sb.append(sqlStrings[37]);
        } else if (type == 14) {
            sb.append(sqlStrings[34]);
            sb.append(value);
            sb.append(sqlStrings[36]);
        } else if (type == 34) {
            sb.append(sqlStrings[35]);
            sb.append(value);
            sb.append(sqlStrings[33]);
        }
        return sb.toString();
    }

    /**
     * Prepares the string for decoding
     *
     * @param sval The string to prepare
     * @return The characters to decode
     */
    public static char[] toCharArrayForDecode(final String sval) {
        // Only a one-character string is altered, by XOR with 0x24; strings of any other length
        // come back as a plain char array.
        char[] chars = sval.toCharArray();
        if (chars.length == 1)
            chars[0] ^= 0x24;
        return chars;
    }

    @Override
    public long countRows(DatasourceConfig dsp, ColumnInfo ci) {

        // Starts as null so the finally block can skip close when createStatement threw.
        Statement stmt = null;
        try {
            // The query text is fragment 1, then the column's SQL, then fragment 2, then the
            // datasource's SQL.
            StringBuffer sb = new StringBuffer()
                    .append(sqlStrings[1])
                    .append(ci.toSql(true, this))
                    .append(sqlStrings[2])
                    .append(dsp.toSql(true, this));
            stmt = connection.createStatement();

            // The count is the first column of the first row, read as a long; a result with no row
            // gives 0.
            stmt.executeQuery(sb.toString());
            return stmt.getResultSet().next()
                    ? stmt.getResultSet().getLong(1) : 0L;
        } catch (java.sql.SQLException sqe) {
            // Returning -1 on failure keeps errors apart from a real count of zero; the code and
            // message are kept for the caller.
            this.lastErrorCode = sqe.getErrorCode();
            this.lastErrorMessage = sqe.getLocalizedMessage();
            return -1L;
        } finally {
            // A return inside finally replaces the try's result, so a count that succeeded still
            // becomes -1 if close fails.
            try {
                if (stmt != null)
                    stmt.close();
            } catch (java.sql.SQLException sqe) {
                this.lastErrorCode = sqe.getErrorCode();
                this.lastErrorMessage = sqe.getLocalizedMessage();
                return -1L;
            }
        }
    }

    @Override
    public Object readTimestamp(ColumnInfo ci, ResultSet rs, int idx)
            throws SQLException {
        // Every column is read as a plain Timestamp, whatever ci describes.
        return rs.getTimestamp(idx);
    }

    @Override
    public String formatAlias(String expression, String alias) {
        // The alias appears twice: fragment 7, alias, fragment 6, expression, fragment 8, alias,
        // fragment 5.
        StringBuffer as = new StringBuffer(sqlStrings[7]);
        return
                as.append(alias)
                        .append(sqlStrings[6])
                        .append(expression)
                        .append(sqlStrings[8])
                        .append(alias)
                        .append(sqlStrings[5])
                        .toString();
    }

    @Override
    public String buildClause(String dataType, String unsignedFlag,
                                        String varyingFlag, String identityFlag, int length
    ) {
        StringBuffer pb = new StringBuffer("");
        // The length goes before the data type. For example, 10 gives fragment 39, then "10", then
        // dataType; -1 or less gives fragment 41 followed by dataType.
        if (length > -1) {
            pb.append(sqlStrings[39]);
            pb.append(length);
        } else
            pb.append(sqlStrings[41]);
        return
                pb.append(dataType)
                        .append(sqlStrings[40])
                        .append(unsignedFlag)
                        .append(varyingFlag)
                        .append(identityFlag).toString();
    }

    /**
     * Only a zero scale gives a definition; otherwise the result is empty.
     */
    @Override
    public String buildLimitClause(String dataType, String unsignedFlag,
                                  String varyingFlag, String identityFlag,
                                  long scale,
                                  long baseSize,
                                  String nodeValue,
                                  boolean quotedVar
    ) {
        if (scale == 0) {
            // baseSize is narrowed to int, so values above Integer.MAX_VALUE wrap around, and a
            // negative result takes the no-length branch of buildClause.
            return buildClause(dataType, unsignedFlag, varyingFlag, identityFlag, (int) baseSize);
        }
        return "";
    }

    @Override
    public boolean openConnection(String source, String user, String password, String database, String options) {

        // Isolation is only touched after the inherited open succeeds, and only when the
        // connection is non-null.
        boolean success = super.openConnection(source, user, password, database, options);
        if (success) {
            try {
                // The metadata is checked first, so drivers without read-uncommitted support keep
                // their default level.
                if (connection != null
                        && connection.getMetaData().supportsTransactionIsolationLevel(
                        Connection.TRANSACTION_READ_UNCOMMITTED
                ))
                    connection.setTransactionIsolation(
                            Connection.TRANSACTION_READ_UNCOMMITTED
                    );

            } catch (SQLException sqlEx) {
                // failing to change the isolation level is only reported
                StringDecoder.logWarning(
                        new StringBuilder().append(MessageFormatter.format(
                                sqlStrings[9],
                                source,
                                database
                        )).append("\n"),
                        MessageFormatter.format(sqlStrings[10],
                                database,
                                String.valueOf(sqlEx.getErrorCode()),
                                sqlEx.getMessage()
                        ));
            }
        }
        // Returns the inherited result, even when setting the isolation level failed and only a
        // warning was logged.
        return success;
    }

    @Override
    public boolean runWithArgs(String sql, Object[] bindValues) {
        // Passes the call to the inherited implementation unchanged.
        return super.runWithArgs(sql, bindValues);
    }

    @Override
    public String wrapName(String userName) {
        // A name wrapped in the quote at both ends loses exactly one character from each end, so
        // with a quote q, "qnameq" becomes "name". A name that is just the single quote character
        // is left as it is.
        String quote = this.getQuote();
        if (quote != null && !quote.equals("") &&
                userName.startsWith(quote) &&
                userName.endsWith(quote)
                && userName.length() > 1
        )
            userName = userName.substring(1, userName.length() - 1);

        return MessageFormatter.format(identifierQuote, new String[]{userName});
    }

    @Override
    public boolean isAutoIncrement(DatasourceConfig dbc, ColumnInfo col) {
        // Always reports no auto-increment, whatever the datasource or column.
        return false;
    }

    @Override
    public String getDriverName() {
        // The driver name is fragment 13.
        return sqlStrings[13];
    }

    @Override
    public Object getDefault() {
        // No default object is supplied.
        return null;
    }

    @Override
    public boolean supportsSequences() {
        // Sequence support is reported as absent.
        return false;
    }

    @Override
    public int mapErrorCode() {
        // Always returns 0, with no mapping of error codes.
        return 0;
    }

    @Override
    public SchemaBuilder newBuilder() {
        // Each call returns a new builder bound to this dialect instance.
        return new SchemaBuilder(this);
    }

    @Override
    public boolean supportsBatchUpdates() {
        // Callers are told that batch updates are not supported.
        return false;
    }

}
