package app.database.hf.query.builder;

import app.database.hf.DatasourceConfig;
import app.database.hf.QueryFormatter;

/** Builds the statements that create a data file's table, in the SQL of the formatter (dialect) it was made for. */
public class SchemaBuilder {

   public final QueryFormatter formatter;

   public SchemaBuilder(QueryFormatter formatter) {
      this.formatter = formatter;
   }

   /** The statements creating the file's table and its keys. */
   public String[] statements(DatasourceConfig config) {
      return formatter.listColumns(config);
   }
}
