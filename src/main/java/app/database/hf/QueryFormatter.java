/*
 * Base class for objects that turn table and column descriptions and Java values into SQL text; it
 * also holds a name, the last error code and message, and a label. buildSql and buildSelectList
 * assemble statement text from DatasourceConfig and ColumnInfo. formatValue renders one value as a
 * literal suited to the column's data type and falls back to escapeText, which appends the
 * subclass's getSuffix. wrapIdentifier quotes names using the subclass's getQuote. Most fixed
 * fragments come from the strings table, which the static initializer fills when the class loads.
 */
package app.database.hf;

import app.db.dialect.MySqlDialect;
import app.database.hf.query.builder.SchemaBuilder;
import app.text.NumberParser;
import app.calendar.labels.StringUtils;
import app.log.Logger;

import common.text.StringDecoder;

import fr.pcsoft.wdjava.core.WDObjet;

import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Iterator;

public abstract class QueryFormatter implements DatabaseItem, Cloneable {
   /**
    * The fragment table is referenced by index throughout, so reordering its initializer changes
    * the output of every method that uses it.
    */
   public static final String[] strings;
   public String name = "";
   /**
    * resetState clears the error code and message. clearState nulls name and lastErrorMessage
    * only.
    */
   public int lastErrorCode = 0;
   public String lastErrorMessage = "";
   public String label = null;

   /**
    * Builds one statement from the config's long and short SQL forms and the column. strings[4]
    * opens it for auto or kind-1 columns and for indexed non-composite ones; strings[1] opens it
    * otherwise. The opening is followed by shortSql, the column's short form, strings[2],
    * strings[0] and fullSql.
    */
   public static String buildSql(DatasourceConfig config, ColumnInfo column) {
      StringBuffer result = new StringBuffer();
      String fullSql = config.toSql(true, null);
      String shortSql = config.toSql(false, null);
      // Composite columns end with the keys of column.columns joined by strings[3], in the map's
      // iteration order. For example, keys a and b give a, strings[3], b.
      if (column.isComposite()) {
         if (column.kind == 1 || column.isAuto()) {
            result = new StringBuffer(strings[4]);
         } else {
            result = new StringBuffer(strings[1]);
         }

         result.append(shortSql);
         result.append("");
         result.append(column.toSql(false, null));
         result.append(strings[2]);
         result.append(strings[0]);
         result.append(fullSql);
         result.append("");
         int partCount = 0;
         Iterator iterator = column.columns.keySet().iterator();

         while (iterator.hasNext()) {
            if (partCount > 0) {
               result.append(strings[3]);
            }

            result.append((String) iterator.next());
            ++partCount;
         }
      } else if (!column.isAuto() && !column.isIndexed() && column.kind != 1) {
         if (column.kind != 2) {
            return result.toString();
         }
         result = new StringBuffer(strings[1]);
         result.append(shortSql);
         result.append("");
         result.append(column.toSql(false, null));
         result.append(strings[2]);
         result.append(strings[0]);
         result.append(fullSql);
         result.append("");
         // The non-composite branches end with the column's long SQL form instead of a key list.
         result.append(column.toSql(true, null));
      } else {
         result = new StringBuffer(strings[4]);
         result.append(shortSql);
         result.append("");
         result.append(column.toSql(false, null));
         result.append(strings[2]);
         result.append(strings[0]);
         result.append(fullSql);
         result.append("");
         result.append(column.toSql(true, null));
      }

      result.append("");
      return result.toString();
   }

   public String formatValue(ColumnInfo column, Object value, int mode) {
      if (value == null) {
         // A null value and any value for a type-30 column both produce strings[46].
         return strings[46];
      }

      if (column.isNumeric()) {
         boolean isNumber = value instanceof Number;
         if (isNumber) {
            Number number = (Number) value;
            // Only Number values are clamped: positive infinity becomes the column's maximum and
            // negative infinity its minimum. NaN is not infinite, so it passes on to the type
            // rules.
            if (Double.isInfinite(number.doubleValue())) {
               if (number.doubleValue() == Double.POSITIVE_INFINITY) {
                  return column.getMaxValue().toString();
               }
               return column.getMinValue().toString();
            }
         }

         int type = column.dataType;
         // Types 3, 4, 5, 9, 26, 36 and 38 all end in the integer rendering at the bottom.
         if (type != 3 && type != 4 && type != 5) {
            // Types 6 and 7 keep a Number's own toString, so an Integer 5 stays 5 while a Double 5
            // is written 5.0.
            if (type == 6 || type == 7) {
               if (isNumber) {
                  return value.toString();
               }
               if (value instanceof WDObjet) {
                  return String.valueOf(((WDObjet) value).getDouble());
               }
               return String.valueOf(NumberParser.parseDouble(value.toString()));
            }

            if (type != 9) {
               // For types 17 and 41 a Number always goes through doubleValue, so Integer 5
               // becomes 5.0. A WDObjet gives getBigDecimal for type 41 and getCurrency for type
               // 17.
               if (type == 17 || type == 41) {
                  if (isNumber) {
                     return String.valueOf(((Number) value).doubleValue());
                  }
                  if (value instanceof WDObjet) {
                     WDObjet objet = (WDObjet) value;
                     return String.valueOf(type == 41 ? objet.getBigDecimal() : objet.getCurrency());
                  }
                  return String.valueOf(NumberParser.parseDouble(value.toString()));
               }

               switch (type) {
                  case 24:
                  case 25:
                  case 27:
                     // Types 24, 25 and 27 render as a long, which truncates fractions: Double 2.9
                     // gives 2.
                     if (isNumber) {
                        return String.valueOf(((Number) value).longValue());
                     }
                     if (value instanceof WDObjet) {
                        return String.valueOf(((WDObjet) value).getLong());
                     }
                     return String.valueOf(NumberParser.parseLong(value.toString()));
                  case 26:
                     break;
                  default:
                     switch (type) {
                        case 36:
                        case 38:
                           break;
                        case 37:
                           // Type 37 resolves a boolean from a Boolean, a WDObjet or parsed text,
                           // and uses it to pick one of two literals.
                           return (value instanceof Boolean ? ((Boolean) value).booleanValue()
                                 : value instanceof WDObjet ? ((WDObjet) value).getBoolean()
                                 : NumberParser.parseBoolean(value.toString())) ? "" : "";
                        default:
                           // Numeric types not named here use the value's toString unchanged.
                           return value.toString();
                     }
                     break;
               }
            }
         }

         // In the integer rendering, Number.intValue truncates (3.7 gives 3) and wraps longs that
         // are beyond the int range.
         if (isNumber) {
            return String.valueOf(((Number) value).intValue());
         }
         if (value instanceof WDObjet) {
            return String.valueOf(((WDObjet) value).getInt());
         }
         return String.valueOf(NumberParser.parseInt(value.toString()));
      }

      String text = value.toString();
      int type = column.dataType;
      // Temporal types get a prefix from strings[61], [63] or [64] and the suffix strings[62].
      // Type 11 accepts Time or Timestamp, type 14 accepts Date or Timestamp, and type 34 accepts
      // all three.
      if (type != 11) {
         if (type != 14) {
            if (type == 30) {
               return strings[46];
            }
            if (type == 34) {
               if (value instanceof Timestamp) {
                  return strings[64] + text + strings[62];
               }
               // Under type 34, a Date or Time is converted to a Timestamp from its milliseconds,
               // so it prints in Timestamp's toString form, with time and fractional parts.
               if (value instanceof Date) {
                  return strings[64] + new Timestamp(((Date) value).getTime()) + strings[62];
               }
               if (value instanceof Time) {
                  return strings[64] + new Timestamp(((Time) value).getTime()) + strings[62];
               }
            }
         } else {
            if (value instanceof Date) {
               return strings[61] + text + strings[62];
            }
            if (value instanceof Timestamp) {
               return strings[64] + text + strings[62];
            }
         }
      } else {
         if (value instanceof Time) {
            return strings[63] + text + strings[62];
         }
         if (value instanceof Timestamp) {
            return strings[64] + text + strings[62];
         }
      }

      // Values of other types, and temporal values whose class matched none of the checks above,
      // are passed to escapeText.
      return this.escapeText(text, mode);
   }

   public abstract int resolveInt(DatasourceConfig config, RecordCursor cursor);

   public abstract long countRows(DatasourceConfig config, ColumnInfo column);

   public abstract Integer boxedInt(int value, boolean flag);

   public abstract Object convertValue(Object value, int mode);

   public abstract String getQuote();

   /**
    * Only non-composite columns are listed, in the order of config.getColumns().values(). The
    * buffer starts with a space, and the separator literal goes before each name after the first.
    */
   public String buildSelectList(DatasourceConfig config) {
      int columnCount = 0;
      StringBuffer result = new StringBuffer(" ");
      Iterator iterator = config.getColumns().values().iterator();

      while (iterator.hasNext()) {
         ColumnInfo column = (ColumnInfo) iterator.next();
         if (!column.isComposite()) {
            if (columnCount > 0) {
               result.append("");
            }

            result.append(column.getName());
            ++columnCount;
         }
      }

      return result.toString();
   }

   public String wrapIdentifier(String identifier) {
      // The trimmed quote is used on both sides: quote ` and name id give `id`. When
      // StringUtils.isEmpty reports the quote empty, the name is returned unchanged.
      String quote = this.getQuote().trim();
      if (!StringUtils.isEmpty(quote)) {
         int length = identifier.length();
         // The capacity covers two quotes plus the name, so the buffer does not need to grow.
         int capacity = quote.length() * 2 + length;
         StringBuffer wrapped = (new StringBuffer(capacity)).append(quote).append(identifier).append(quote);
         identifier = wrapped.toString();
      }

      return identifier;
   }

   // Quotes are doubled; '%' and '_' get a backslash when wildcard escaping is on.
   public final String escapeText(String text, int mode) {
      boolean hasEscaped = false;
      // Wildcard escaping is on for modes 2, 64 and 128. Modes 64 and 128 add an extra opening
      // literal, and modes 2 and 64 an extra closing one.
      boolean escapeWildcards = mode == 2 || mode == 64 || mode == 128;
      StringBuffer result = new StringBuffer(text.length() + 2);
      result.append("");
      if (mode == 64 || mode == 128) {
         result.append("");
      }

      int length = text.length();

      for (int index = 0; index < length; ++index) {
         char current = text.charAt(index);
         label58: {
            if (current != '%') {
               if (current == '\'') {
                  result.append(current);
                  break label58;
               }

               // A backslash is doubled only when this object is a MySqlDialect; other formatters
               // copy it once.
               if (current == '\\') {
                  if (this instanceof MySqlDialect) {
                     result.append(current);
                  }
                  break label58;
               }

               // Other characters leave the labelled block and are appended once. '%' and '_' fall
               // through to the wildcard check, so with escaping off they are copied unchanged.
               if (current != '_') {
                  break label58;
               }
            }

            // With mode 2, the text 50%_off becomes 50\%\_off and hasEscaped is set.
            if (escapeWildcards) {
               result.append('\\');
               result.append(current);
               hasEscaped = true;
               continue;
            }
         }

         result.append(current);
      }

      if (mode == 2 || mode == 64) {
         result.append("");
      }

      result.append("");
      // The subclass suffix is added, after a space, only when at least one wildcard was escaped
      // and StringUtils.isEmpty does not report the suffix empty.
      if (hasEscaped) {
         String suffix = this.getSuffix();
         if (!StringUtils.isEmpty(suffix)) {
            result.append(' ');
            result.append(suffix);
         }
      }

      return result.toString();
   }

   public abstract String formatAlias(String first, String second);

   public abstract String buildClause(String first, String second, String third, String fourth, int mode);

   public abstract String buildLimitClause(String first, String second, String third, String fourth, long start, long end, String extra, boolean flag);

   public abstract boolean runStatement(String statement, int mode, Object[] args);

   public abstract boolean openConnection(String first, String second, String third, String fourth, String fifth);

   public abstract boolean setFlag(String name, boolean value);

   public abstract boolean runWithArgs(String statement, Object[] args);

   public abstract boolean checkAll(String[] values);

   public abstract Object[] sliceArray(Object[] values, int start, int end);

   public abstract String wrapName(String name);

   public abstract void reset();

   public abstract boolean isAutoIncrement(DatasourceConfig config, ColumnInfo column);

   public abstract boolean hasOption(String name, int option);

   public abstract String[] describeColumns(DatasourceConfig config);

   public abstract boolean isEnabled();

   public abstract boolean isReadOnly();

   public abstract String getDriverName();

   public abstract Object getDefault();

   public abstract boolean isValid();

   /**
    * Clears only the error fields; name and label keep their values.
    */
   public void resetState() {
      this.lastErrorCode = 0;
      this.lastErrorMessage = "";
   }

   /**
    * Returns a shallow clone that shares field references. If cloning fails, the exception is
    * logged with strings[60] and this same object is returned.
    */
   public QueryFormatter copy() {
      try {
         return (QueryFormatter) super.clone();
      } catch (CloneNotSupportedException e) {
         Logger.log(strings[60], e);
         return this;
      }
   }

   /**
    * Nulls name and lastErrorMessage but leaves lastErrorCode and label, so code reading these
    * fields afterwards must allow null.
    */
   public void clearState() {
      this.name = null;
      this.lastErrorMessage = null;
   }

   public abstract int mapErrorCode();

   public SchemaBuilder newBuilder() {
      return new SchemaBuilder(this);
   }

   public abstract String getSuffix();

   /**
    * XORs the argument array in place with five keys that cycle by index modulo 5, then calls
    * StringDecoder.decode; the caller's array is overwritten.
    */
   public static String decodeChars(char[] chars) {
      int length = chars.length;

      for (int index = 0; length > index; ++index) {
         char current = chars[index];
         int position = index % 5;
         char key = (char) (position != 0 ? (position != 1 ? (position != 2 ? (position != 3 ? 20 : 14) : 127) : 79) : 74);
         chars[index] = (char) (current ^ key);
      }

      return StringDecoder.decode(chars);
   }

   /**
    * A one-character string is XORed once more before it reaches decodeChars; longer strings pass
    * through as plain char arrays.
    */
   public static char[] toXorChars(String text) {
      char[] chars = text.toCharArray();
      if (chars.length == 1) {
         chars[0] = (char) (chars[0] ^ 20);
      }

      return chars;
   }

   // Encoded string table, decoded when the class is loaded.
   static {
      // Each entry runs toXorChars and then decodeChars, so the table is complete before any
      // method reads it. formatValue uses entries 46 and 61 to 64, buildSql uses 0 to 4, and copy
      // uses 60.
      strings = (new String[]{decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars(""))});
   }
}
