package app.database.hf.query.builder;

import app.database.hf.QueryFormatter;

/** The schema builder a formatter (dialect) makes for its own SQL: it keeps that formatter. */
public class SchemaBuilder {

   public final QueryFormatter formatter;

   public SchemaBuilder(QueryFormatter formatter) {
      this.formatter = formatter;
   }
}
