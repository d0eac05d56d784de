/*
 * A QueryFormatter in which nearly every abstract operation gives a fixed answer: numeric methods
 * return zero, boolean ones return false and most object-returning ones return null. convertValue
 * hands back its argument unchanged. Only value formatting and identifier wrapping do real work,
 * and both build on the base class. formatValue sends non-numeric text through the inherited
 * escapeText, and wrapIdentifier adds square brackets on top of the base quoting. The text written
 * for null values is decoded once in the static initializer, before any instance can use it.
 */
package app.database.hf;

import common.text.StringDecoder;

import app.database.hf.query.builder.SchemaBuilder;

public class EmptyQueryFormatter extends QueryFormatter {
   /**
    * Text written for a null value, set once by the static initializer below.
    */
   public static final String nullText;

   public int resolveInt(DatasourceConfig config, RecordCursor cursor) {
      return 0;
   }

   public long countRows(DatasourceConfig config, ColumnInfo column) {
      return 0L;
   }

   public Integer boxedInt(int value, boolean flag) {
      return null;
   }

   /**
    * Final, so subclasses cannot change this pass-through.
    */
   public final Object convertValue(Object value, int mode) {
      return value;
   }

   public String getQuote() {
      return "";
   }

   /**
    * Unlike the base version, numeric columns get value.toString() with no type conversion and no
    * clamping of infinities. Other values go to escapeText with the given mode.
    */
   public String formatValue(ColumnInfo column, Object value, int mode) {
      if (value == null) {
         return nullText;
      } else {
         String text = value.toString();
         return column.isNumeric() ? (text.equals("") ? "" : text) : this.escapeText(text, mode);
      }
   }

   public String wrapIdentifier(String identifier) {
      identifier = super.wrapIdentifier(identifier);
      // A base result that contains a space, such as my col, becomes [my col]. Names without a
      // space are returned exactly as the base produced them.
      if (identifier.indexOf(' ') >= 0) {
         // The capacity is the length plus two, for the brackets.
         identifier = (new StringBuilder(identifier.length() + 2)).append('[').append(identifier).append(']').toString();
      }

      return identifier;
   }

   public String formatAlias(String first, String second) {
      return null;
   }

   public String buildClause(String first, String second, String third, String fourth, int mode) {
      return null;
   }

   public String buildLimitClause(String first, String second, String third, String fourth, long start, long end, String extra, boolean flag) {
      return null;
   }

   /**
    * runStatement, openConnection, setFlag, runWithArgs and checkAll all return false without
    * doing anything else.
    */
   public boolean runStatement(String statement, int mode, Object[] args) {
      return false;
   }

   public boolean openConnection(String first, String second, String third, String fourth, String fifth) {
      return false;
   }

   public boolean setFlag(String name, boolean value) {
      return false;
   }

   public boolean runWithArgs(String statement, Object[] args) {
      return false;
   }

   public boolean checkAll(String[] values) {
      return false;
   }

   public Object[] sliceArray(Object[] values, int start, int end) {
      return null;
   }

   public String wrapName(String name) {
      return null;
   }

   public void reset() {
   }

   public boolean isAutoIncrement(DatasourceConfig config, ColumnInfo column) {
      return false;
   }

   public boolean hasOption(String name, int option) {
      return false;
   }

   public String[] describeColumns(DatasourceConfig config) {
      return null;
   }

   public boolean isEnabled() {
      return false;
   }

   public boolean isReadOnly() {
      return false;
   }

   public String getDriverName() {
      return null;
   }

   public Object getDefault() {
      return null;
   }

   public boolean isValid() {
      return false;
   }

   public int mapErrorCode() {
      return 0;
   }

   public SchemaBuilder newBuilder() {
      return new SchemaBuilder(this);
   }

   public String getSuffix() {
      return null;
   }

   static {
      // Each character is XORed with a key chosen by its index modulo 5, so index 7 uses the same
      // key as index 2. A one-character input gets one extra XOR first, and the result then goes
      // through StringDecoder.decode.
      char[] chars = "".toCharArray();
      if (chars.length == 1) {
         chars[0] = (char) (chars[0] ^ 4);
      }

      int length = chars.length;

      int key;
      for (int index = 0; length > index; chars[index] = (char) (chars[index] ^ key), ++index) {
         int position = index % 5;
         key = position != 0 ? (position != 1 ? (position != 2 ? (position != 3 ? 4 : 12) : 113) : 44) : 126;
      }

      nullText = StringDecoder.decode(chars);
   }
}
