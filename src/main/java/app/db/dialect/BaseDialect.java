package app.db.dialect;

import app.database.hf.ColumnInfo;
import app.database.hf.DatasourceConfig;
import app.database.hf.QueryFormatter;
import app.database.hf.RecordCursor;

import fr.pcsoft.wdjava.core.WDObjet;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLClientInfoException;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

/**
 * An SQL dialect over a JDBC connection: opens the connection, runs statements with their values
 * as parameters, reads a table into a record cursor, and keeps the last error (code in
 * {@code lastErrorCode}, message in {@code lastErrorMessage}). The dialects give their own SQL text on top of it.
 */
public abstract class BaseDialect extends QueryFormatter {

    public Connection connection = null;

    /**
     * Opens the connection: the source is the JDBC URL; the database, when given, becomes the
     * connection's catalog; the options are "name=value" pairs separated by ';'.
     */
    public boolean openConnection(String source, String user, String password, String database, String options) {
        reset();
        Properties properties = new Properties();
        if (options != null) {
            for (String option : options.split(";")) {
                int equal = option.indexOf('=');
                if (equal > 0) {
                    properties.setProperty(option.substring(0, equal).trim(), option.substring(equal + 1).trim());
                }
            }
        }
        if (user != null) {
            properties.setProperty("user", user);
        }
        if (password != null) {
            properties.setProperty("password", password);
        }
        try {
            connection = DriverManager.getConnection(source, properties);
            if (database != null && !database.isEmpty()) {
                connection.setCatalog(database);
            }
            return true;
        } catch (SQLException e) {
            reset();
            keepError(e);
            return false;
        }
    }

    /** Runs the statement with its values bound as parameters. */
    public boolean runWithArgs(String statement, Object[] args) {
        return runStatement(statement, Statement.NO_GENERATED_KEYS, args);
    }

    /** Runs the statement with its values bound as parameters; mode is JDBC's generated-keys flag. */
    public boolean runStatement(String statement, int mode, Object[] args) {
        try (PreparedStatement prepared = connection.prepareStatement(statement, mode)) {
            for (int i = 0; args != null && i < args.length; i++) {
                prepared.setObject(i + 1, convertValue(args[i], 0));
            }
            prepared.execute();
            return true;
        } catch (SQLException e) {
            keepError(e);
            return false;
        }
    }

    /** Runs the statements in turn; false at the first that fails. */
    public boolean checkAll(String[] statements) {
        for (String statement : statements) {
            if (!runWithArgs(statement, null)) {
                return false;
            }
        }
        return true;
    }

    /** A value as JDBC takes it: a WD value gives the Java value of the type code (0: by its own kind). */
    public Object convertValue(Object value, int mode) {
        if (!(value instanceof WDObjet)) {
            return value;
        }
        WDObjet objet = (WDObjet) value;
        switch (mode) {
            case 2:
            case 39:
                return objet.getString();
            case 6:
            case 7:
                return objet.getDouble();
            case 24:
            case 25:
            case 27:
                return objet.getLong();
            case 37:
                return objet.getBoolean();
            default:
                return objet.isNumerique() ? objet.getDouble() : objet.getString();
        }
    }

    /** The value as an Integer when it is given (flag set), none otherwise. */
    public Integer boxedInt(int value, boolean flag) {
        return flag ? Integer.valueOf(value) : null;
    }

    /**
     * Reads the file's table into the cursor, one row per record in table order; a file with no
     * item yet is described from the table's columns. Returns the number of records, -1 on error.
     */
    public int resolveInt(DatasourceConfig config, RecordCursor cursor) {
        try (Statement statement = connection.createStatement();
             ResultSet result = statement.executeQuery("SELECT * FROM " + config.toSql(true, this))) {
            ResultSetMetaData meta = result.getMetaData();
            int columns = meta.getColumnCount();
            if (config.getColumns().isEmpty()) {
                for (int i = 1; i <= columns; i++) {
                    config.addColumn(describe(meta, i));
                }
            }
            List<ColumnInfo> items = new ArrayList<>(config.getColumns().values());
            int rows = 0;
            while (result.next()) {
                Object[] row = new Object[columns];
                for (int i = 1; i <= columns; i++) {
                    int type = meta.getColumnType(i);
                    row[i - 1] = type == Types.TIMESTAMP || type == Types.DATE || type == Types.TIME
                            ? readTimestamp(i <= items.size() ? items.get(i - 1) : null, result, i) : result.getObject(i);
                }
                cursor.setRow(row, rows++);
            }
            return rows;
        } catch (SQLException e) {
            keepError(e);
            return -1;
        }
    }

    /** An item described from a column of a result: name, type code, size, nullable, automatic. */
    private static ColumnInfo describe(ResultSetMetaData meta, int i) throws SQLException {
        int type = meta.getColumnType(i);
        boolean text = type == Types.CHAR || type == Types.VARCHAR || type == Types.LONGVARCHAR
                || type == Types.NCHAR || type == Types.NVARCHAR || type == Types.CLOB;
        boolean bool = type == Types.BOOLEAN || type == Types.BIT;
        ColumnInfo column = new ColumnInfo(meta.getColumnName(i),
                meta.isAutoIncrement(i) ? "auto" : text ? "text" : bool ? "boolean" : "integer");
        switch (type) {
            case Types.DOUBLE:
            case Types.FLOAT:
            case Types.REAL:
                column.dataType = 7;
                break;
            case Types.DECIMAL:
            case Types.NUMERIC:
                column.dataType = 41;
                break;
            case Types.DATE:
                column.dataType = 14;
                break;
            case Types.TIME:
                column.dataType = 11;
                break;
            case Types.TIMESTAMP:
                column.dataType = 34;
                break;
            default:
                break;
        }
        column.size = meta.getColumnDisplaySize(i);
        column.nullable = meta.isNullable(i) != ResultSetMetaData.columnNoNulls;
        column.unsigned = !meta.isSigned(i) && !text && !bool;
        return column;
    }

    /** A date, time or timestamp column's value as the driver gives it. */
    public Object readTimestamp(ColumnInfo column, ResultSet result, int index) throws SQLException {
        return result.getObject(index);
    }

    /** The expression under an alias. */
    public String formatAlias(String expression, String alias) {
        return expression + " AS " + wrapIdentifier(alias);
    }

    /** The identifier quote of the database (blank when it has none or no connection is open). */
    public String getQuote() {
        try {
            return connection == null ? "" : connection.getMetaData().getIdentifierQuoteString();
        } catch (SQLException e) {
            keepError(e);
            return "";
        }
    }

    /** The escape clause that follows a text with escaped wildcards, when the database's escape is not the backslash. */
    public String getSuffix() {
        try {
            String escape = connection == null ? "\\" : connection.getMetaData().getSearchStringEscape();
            return "\\".equals(escape) ? "" : "ESCAPE '" + escape + "'";
        } catch (SQLException e) {
            keepError(e);
            return "";
        }
    }

    /** Sets a named option of the connection (a client property). */
    public boolean setFlag(String name, boolean value) {
        try {
            connection.setClientInfo(name, String.valueOf(value));
            return true;
        } catch (SQLClientInfoException e) {
            keepError(e);
            return false;
        }
    }

    public Object[] sliceArray(Object[] values, int start, int end) {
        return Arrays.copyOfRange(values, start, end);
    }

    /** Closes the connection and forgets the last error. */
    public void reset() {
        resetState();
        if (connection != null) {
            try {
                connection.close();
            } catch (SQLException e) {
                keepError(e);
            }
            connection = null;
        }
    }

    /** Whether the connected database has a table of this name. */
    public boolean hasOption(String name, int option) {
        try (ResultSet tables = connection.getMetaData().getTables(connection.getCatalog(), null, name, null)) {
            return tables.next();
        } catch (SQLException e) {
            keepError(e);
            return false;
        }
    }

    /** Whether a connection is open. */
    public boolean isEnabled() {
        try {
            return connection != null && !connection.isClosed();
        } catch (SQLException e) {
            keepError(e);
            return false;
        }
    }

    public boolean isReadOnly() {
        try {
            return connection.isReadOnly();
        } catch (SQLException e) {
            keepError(e);
            return false;
        }
    }

    /** Whether the connection still answers. */
    public boolean isValid() {
        try {
            return connection != null && connection.isValid(5);
        } catch (SQLException e) {
            keepError(e);
            return false;
        }
    }

    /** The connection's current database. */
    public Object getDefault() {
        try {
            return connection == null ? null : connection.getCatalog();
        } catch (SQLException e) {
            keepError(e);
            return null;
        }
    }

    public boolean supportsBatchUpdates() {
        try {
            return connection.getMetaData().supportsBatchUpdates();
        } catch (SQLException e) {
            keepError(e);
            return false;
        }
    }

    public boolean isTransactional() {
        try {
            return connection.getMetaData().supportsTransactions();
        } catch (SQLException e) {
            keepError(e);
            return false;
        }
    }

    public boolean supportsLocking() {
        try {
            return connection.getMetaData().supportsSelectForUpdate();
        } catch (SQLException e) {
            keepError(e);
            return false;
        }
    }

    /** Whether the database lists sequences among its table types. */
    public boolean supportsSequences() {
        try (ResultSet types = connection.getMetaData().getTableTypes()) {
            while (types.next()) {
                if ("SEQUENCE".equalsIgnoreCase(types.getString(1).trim())) {
                    return true;
                }
            }
            return false;
        } catch (SQLException e) {
            keepError(e);
            return false;
        }
    }

    /** The error code kept for an exception (the driver's code; dialects may map the message). */
    public int mapSqlException(SQLException e) {
        return e.getErrorCode();
    }

    private void keepError(SQLException e) {
        lastErrorCode = mapSqlException(e);
        lastErrorMessage = e.getLocalizedMessage();
    }
}
