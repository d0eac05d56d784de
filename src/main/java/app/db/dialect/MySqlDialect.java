/*
 * Produces the SQL text for MySQL from the fragments table. describeColumns walks the table's
 * columns once and builds two parts: the column definitions, each typed by a switch on dataType
 * and optionally unsigned or given a default, and a key part of primary-key and other key clauses
 * with their column lists. The two parts are joined into one statement. countRows and
 * isAutoIncrement run probe queries on the inherited connection and store the code and message of
 * any SQLException, which mapErrorCode later turns into the app's codes. buildClause and
 * buildLimitClause share a head of fragments[2], the trans id and fragments[0], and differ only in
 * how they add a range.
 */
package app.db.dialect;

import app.database.hf.ColumnInfo;
import app.database.hf.ConfigHandler;
import app.database.hf.DatasourceConfig;

import java.sql.SQLException;
import java.sql.Statement;
import java.util.Iterator;

import common.text.StringDecoder;

/**
 * SQL dialect for MySQL databases.
 */
public class MySqlDialect extends BaseDialect implements ConfigHandler {

    // Encoded string fragments used to build SQL statements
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
        decodeString(toXorChars("")),
        decodeString(toXorChars("")),
        decodeString(toXorChars("")),
        decodeString(toXorChars("")),
        decodeString(toXorChars("")),
        decodeString(toXorChars(""))
    };

    /**
     * Generates the SQL fragments describing the table structure,
     * mapping internal column types to native types.
     */
    @Override
    public String[] describeColumns(DatasourceConfig datasourceConfig) {
        // The statement starts with fragments[8] and the table name. Definitions are appended
        // here, while key clauses collect in indexPart and only join at the end.
        StringBuffer description = new StringBuffer(fragments[8]);
        description.append(datasourceConfig.toSql(true, this));
        description.append("");

        StringBuffer indexPart = new StringBuffer();
        // Becomes true once some column has claimed fragments[5], so at most one column per table
        // receives it.
        boolean hasPrimaryKey = false;

        for (ColumnInfo column : datasourceConfig.getColumns().values()) {
            // Composite columns get no definition of their own and appear only in the key part.
            if (!column.isComposite()) {
                StringBuffer columnDefinition = new StringBuffer("");
                columnDefinition.append(column.toSql(true, this));
                columnDefinition.append(" ");

                // Some types take no default value
                boolean allowsDefault = true;

                switch (column.dataType) {
                    case 2:
                    case 39:
                        // Types 2 and 39 up to 256 take the sized form, fragments[19] plus the
                        // size. Above that, for example size 300, they switch to fragments[31] and
                        // take no default.
                        if (column.size <= 256) {
                            columnDefinition.append(fragments[19]);
                            columnDefinition.append(column.size);
                            columnDefinition.append("");
                        } else {
                            allowsDefault = false;
                            columnDefinition.append(fragments[31]);
                        }
                        break;
                    // Type 28 always takes the sized form, whatever its size.
                    case 28:
                        columnDefinition.append(fragments[19]);
                        columnDefinition.append(column.size);
                        columnDefinition.append("");
                        break;
                    case 3:
                        columnDefinition.append(fragments[29]);
                        break;
                    case 4:
                    case 37:
                        columnDefinition.append(fragments[27]);
                        break;
                    case 5:
                    case 35:
                        columnDefinition.append(fragments[17]);
                        break;
                    case 6:
                        columnDefinition.append(fragments[22]);
                        break;
                    case 7:
                        columnDefinition.append(fragments[14]);
                        break;
                    case 9:
                        columnDefinition.append(fragments[12]);
                        break;
                    case 11:
                        columnDefinition.append(fragments[28]);
                        break;
                    case 12:
                        columnDefinition.append(fragments[13]);
                        break;
                    case 14:
                        columnDefinition.append(fragments[16]);
                        break;
                    case 17:
                    case 41:
                        columnDefinition.append(fragments[15]);
                        break;
                    case 24:
                        allowsDefault = false;
                        columnDefinition.append(fragments[20]);
                        break;
                    case 38:
                        allowsDefault = false;
                        columnDefinition.append(fragments[24]);
                        break;
                    case 25:
                        columnDefinition.append(fragments[33]);
                        break;
                    case 26:
                        columnDefinition.append(fragments[23]);
                        break;
                    case 27:
                        columnDefinition.append(fragments[30]);
                        break;
                    case 29:
                    case 40:
                        columnDefinition.append(fragments[18]);
                        break;
                    case 30:
                        columnDefinition.append(fragments[34]);
                        break;
                    case 34:
                        columnDefinition.append(fragments[25]);
                        break;
                    case 36:
                        columnDefinition.append(fragments[21]);
                        break;
                    // A dataType not listed adds no type text, so the definition holds only the
                    // name and a space.
                    default:
                        break;
                }

                // Append the default value where the type allows one
                if (column.defaultValue == null || !allowsDefault) {
                    if (column.unsigned) {
                        columnDefinition.append(fragments[26]);
                    }
                } else {
                    if (column.unsigned) {
                        columnDefinition.append(fragments[26]);
                    }
                    columnDefinition.append(fragments[32]);
                    columnDefinition.append(formatValue(column, column.defaultValue, 0));
                }
                
                description.append(columnDefinition.toString());
                description.append(fragments[4]);
            }

            // Key definitions
            if (column.isAuto()) {
                // The first auto column takes fragments[5] and any later auto column takes
                // fragments[6].
                if (hasPrimaryKey) {
                    indexPart.append(fragments[6]);
                } else {
                    hasPrimaryKey = true;
                    indexPart.append(fragments[5]);
                }
            } else if (!column.isIndexed()) {
                // A column that is neither auto nor indexed gets a clause only for kind 1 or 2.
                if (column.kind == 1) {
                    indexPart.append(fragments[6]);
                } else if (column.kind == 2) {
                    indexPart.append(fragments[3]);
                }
            } else if (hasPrimaryKey || datasourceConfig.hasCompositeKeys()) {
                indexPart.append(fragments[6]);
            } else {
                hasPrimaryKey = true;
                indexPart.append(fragments[5]);
            }

            // Key columns
            if (column.isComposite()) {
                indexPart.append(column.toSql(true, this));
                indexPart.append("");
                // Component names come in the key-set order of column.columns, separated by
                // fragments[4].
                Iterator componentNames = column.columns.keySet().iterator();
                for (int i = 0; componentNames.hasNext(); i++) {
                    if (i > 0) indexPart.append(fragments[4]);
                    indexPart.append((String)componentNames.next());
                }
            } else if (column.isIndexed() || column.isAuto()) {
                indexPart.append("");
                indexPart.append(column.toSql(true, this));
                if ((column.dataType == 2 || column.dataType == 39) && column.size > 256) {
                    indexPart.append("");
                    indexPart.append(column.size);
                    indexPart.append(fragments[7]);
                    continue;
                }
            } else {
                // Columns that are not composite, indexed or auto add no column list.
                continue;
            }
            indexPart.append("");
        }
        
        String finalQuery = description.toString().trim();
        // Clean trailing comma if exists
        if (finalQuery.lastIndexOf(',') == finalQuery.length() - 1) {
            finalQuery = finalQuery.substring(0, finalQuery.length() - 1);
        }
        
        finalQuery = StringDecoder.newBuilder(finalQuery)
                                  .append(indexPart.toString().trim())
                                  .toString();
        // The whole statement comes back as a single-element array.
        return new String[]{StringDecoder.concat(finalQuery, "")};
    }

    // Decodes a string by XOR-ing each char with a key that cycles every five positions
    public static String decodeString(char[] chars) {
        int len = chars.length;
        for (int i = 0; len > i; i++) {
            char ch = chars[i];
            switch (i % 5) {
                // The same five-step key scheme as the other dialect, but with its own characters;
                // index 9 (9 % 5 = 4) uses '-'. The array is changed in place.
                case 0: chars[i] = (char) (ch ^ 'c'); break;
                case 1: chars[i] = (char) (ch ^ '\''); break;
                case 2: chars[i] = (char) (ch ^ '4'); break;
                case 3: chars[i] = (char) (ch ^ '@'); break;
                default: chars[i] = (char) (ch ^ '-'); break;
            }
        }
        return StringDecoder.decode(chars);
    }

    public static char[] toXorChars(String s) {
        char[] chars = s.toCharArray();
        // Only a one-char input is XORed here, with '-', before decodeString applies the key for
        // index 0, 'c'.
        if (chars.length == 1) {
            chars[0] = (char) (chars[0] ^ '-');
        }
        return chars;
    }

    @Override
    public int mapErrorCode() {
        // lastErrorCode is whatever countRows or isAutoIncrement last stored from a failure. Every
        // code not listed maps to 99.
        switch (this.lastErrorCode) {
            case 1054: return 3; // Column not found
            case 1062: return 1; // Duplicate entry
            case 1146: return 70018; // Table not found
            default: return 99;
        }
    }

    @Override
    public long countRows(DatasourceConfig db, ColumnInfo column) {
        Statement stmt = null;
        try {
            StringBuffer query = new StringBuffer();
            // The query is fragments[36], the column, fragments[37] and the table. The first long
            // of the first row is the count, and no row gives 0.
            query.append(fragments[36]);
            query.append(column.toSql(true, this));
            query.append(fragments[37]);
            query.append(db.toSql(true, this));
            stmt = this.connection.createStatement();
            stmt.executeQuery(query.toString());
            if (stmt.getResultSet().next()) {
                return stmt.getResultSet().getLong(1);
            }
            return 0;
        } catch (SQLException e) {
            this.lastErrorCode = e.getErrorCode();
            this.lastErrorMessage = e.getLocalizedMessage();
            return -1L;
        } finally {
            if (stmt != null) {
                try {
                    stmt.close();
                } catch (SQLException ex) {
                    this.lastErrorCode = ex.getErrorCode();
                    this.lastErrorMessage = ex.getLocalizedMessage();
                    // This return in finally overrides a count already returned from the try, so a
                    // failed close gives -1.
                    return -1L;
                }
            }
        }
    }

    @Override
    public String buildClause(String transId, String flags, String dbName, String tableName, int limit) {
        StringBuffer ref = new StringBuffer();
        ref.append(fragments[2]);
        ref.append(transId);
        ref.append(fragments[0]);
        ref.append(flags);
        ref.append(dbName);
        ref.append(tableName);
        
        // The range suffix appears for any limit of 0 or more; only a negative value such as -1
        // leaves it out.
        if (limit > -1) {
            ref.append(fragments[1]);
            ref.append(limit);
        }
        return ref.toString();
    }

    @Override
    public String buildLimitClause(String p1, String p2, String p3, String p4, long p5, long p6, String p7, boolean p8) {
        StringBuffer rangeClause = new StringBuffer();
        rangeClause.append(fragments[2]);
        rangeClause.append(p1);
        rangeClause.append(fragments[0]);
        rangeClause.append(p2);
        rangeClause.append(p3);
        rangeClause.append(p4);
        // Here the range is never optional: fragments[1], p5, fragments[4] and p6 always follow.
        // p7 and p8 are not used.
        rangeClause.append(fragments[1]);
        rangeClause.append(p5);
        rangeClause.append(fragments[4]);
        rangeClause.append(p6);
        return rangeClause.toString();
    }

    @Override
    public String wrapName(String name) {
        return StringDecoder.concat(fragments[38], name);
    }

    @Override
    public boolean isAutoIncrement(DatasourceConfig db, ColumnInfo column) {
        Statement stmt = null;
        try {
            StringBuffer query = new StringBuffer();
            query.append(fragments[10]);
            query.append(column.toSql(true, this));
            // The probe is fragments[10], the column, fragments[0], the table and fragments[11].
            // The answer comes only from the metadata for result column 1.
            query.append(fragments[0]);
            query.append(db.toSql(true, this));
            query.append(fragments[11]);
            stmt = this.connection.createStatement();
            stmt.executeQuery(query.toString());
            return stmt.getResultSet().getMetaData().isAutoIncrement(1);
        } catch (SQLException e) {
            this.lastErrorCode = e.getErrorCode();
            this.lastErrorMessage = e.getLocalizedMessage();
            return false;
        } finally {
            if (stmt != null) {
                try {
                    stmt.close();
                } catch (SQLException ex) {
                    this.lastErrorCode = ex.getErrorCode();
                    // A failed close is recorded, but the flag already computed is still returned.
                    this.lastErrorMessage = ex.getLocalizedMessage();
                }
            }
        }
    }

    @Override
    public boolean hasOption(String dbName, int keyLength) {
        // A positive key length, say 10, makes the name checked by the base class the name plus
        // fragments[1] plus 10. A length of 0 or less passes the name unchanged.
        return super.hasOption(keyLength > 0
                ? StringDecoder.newBuilder(dbName).append(fragments[1]).append(keyLength).toString()
                : dbName, keyLength);
    }

    @Override
    public String getDriverName() { return fragments[9]; }

    @Override
    public boolean isTransactional() { return true; }
}
