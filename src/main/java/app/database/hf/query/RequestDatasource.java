package app.database.hf.query;

/**
 * A data source that is a query's result rather than a data file (DatasourceConfig.isRequete()):
 * it has rows once the query has run, and runs it on demand.
 */
public interface RequestDatasource {

	/** Whether the query has run and its rows can be read. */
	boolean hasPendingRows();

	/** Runs the query (its text, or the text given; mode, parameters and options as the engine takes them): true when it ran. */
	boolean executeQuery(String text, int mode, Object parameters, boolean options);
}
