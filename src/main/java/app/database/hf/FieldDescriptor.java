/*
 * Holds the descriptive attributes of one database field: a numeric type, a size, and six text
 * attributes (name, alias, table, schema, catalog and remarks). The eight-argument constructor
 * fills all of them and the three-argument one only type, name and table; both then make the same
 * call on the context from ContextHolder. copy returns a shallow clone and clearFields drops the
 * text attributes. The tag used when logging a failed clone is decoded once in the static
 * initializer.
 */
package app.database.hf;

import common.text.StringDecoder;

import app.log.Logger;

import platform.resources.messages.context.ContextHolder;

public class FieldDescriptor implements DatabaseItem, Cloneable {
   public static final String logTag;

   public FieldDescriptor(int type, String name, int size, String alias, String table, String schema, String catalog, String remarks) {
      this.type = type;
      this.name = name;
      this.alias = alias;
      this.size = size;
      this.table = table;
      this.schema = schema;
      this.catalog = catalog;
      this.remarks = remarks;
      ContextHolder.getContexte().l();
   }

   /**
    * Only type, name and table are set here. The other fields keep their initializers, which Java
    * runs before this body even though the fields are declared at the end of the class.
    */
   public FieldDescriptor(int type, String name, String table) {
      this.type = type;
      this.name = name;
      this.table = table;
      ContextHolder.getContexte().l();
   }

   /**
    * Sets the six String attributes to null but leaves type and size untouched, so later readers
    * of these fields must handle null.
    */
   public void clearFields() {
      this.name = null;
      this.alias = null;
      this.table = null;
      this.schema = null;
      this.catalog = null;
      this.remarks = null;
   }

   public FieldDescriptor copy() {
      try {
         // Object.clone copies each field, so the copy shares the same String references rather
         // than duplicates.
         return (FieldDescriptor) super.clone();
      } catch (CloneNotSupportedException e) {
         Logger.log(logTag, e);
         // If cloning fails the original object itself is returned, so callers cannot rely on
         // getting a distinct instance.
         return this;
      }
   }

   static {
      // The characters are XORed with a key that cycles by index modulo 5, then passed to
      // StringDecoder.decode.
      char[] chars = "".toCharArray();
      if (chars.length == 1) {
         chars[0] = (char) (chars[0] ^ 64);
      }

      int length = chars.length;

      int key;
      for (int index = 0; length > index; chars[index] = (char) (chars[index] ^ key), ++index) {
         int position = index % 5;
         key = position != 0 ? (position != 1 ? (position != 2 ? (position != 3 ? 64 : 126) : 59) : 67) : 27;
      }

      logTag = StringDecoder.decode(chars);
   }

   public int type = 0;
   public String name = "";
   public String alias = "";
   public int size = 0;
   public String table = "";
   public String schema = "";
   public String catalog = "";
   public String remarks = "";
}
