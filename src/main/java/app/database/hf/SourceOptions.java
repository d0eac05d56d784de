package app.database.hf;

/** Marks the options of a data source that DataAccess.getRecordSet is given. */
public interface SourceOptions {
}
