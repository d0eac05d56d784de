package app.database.hf.query;

import app.database.hf.DatasourceConfig;

import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.database.hf.WDHF;

/**
 * A query's result as a data source: the query's SQL text is run by the data engine with its
 * parameters, and the engine keeps the result as a data file of the query's name (its columns are
 * the items, its rows the records, in order). A list bound to it (app.grid.rows) reads it like a
 * file, page by page, since it is a query (DatasourceConfig.isRequete()).
 */
public class QueryResult extends DatasourceConfig implements RequestDatasource {

	private String text;
	private Object[] parameters;
	private boolean ran;

	/** Runs the query on the engine (its parameters: values as the engine binds them); its columns become its items. */
	public QueryResult(String name, String text, WDHF hf, Object... parameters) {
		super(run(hf, name, text, parameters), hf);
		this.text = text;
		this.parameters = parameters;
		this.ran = true;
	}

	private static String run(WDHF hf, String name, String text, Object[] parameters) {
		if (!hf.jniHExecuteRequete(hf.c_4, name, text, parameters)) {
			WDErreurManager.a("query " + name + ": " + hf.d(1070));
		}
		return name;
	}

	/** Whether the query has run and its rows can be read. */
	@Override
	public boolean hasPendingRows() {
		return ran;
	}

	/**
	 * Runs the query again: its own text when text is empty, else the text given (whose columns
	 * must be the same items); its parameters, or those given (an array of values, or one value).
	 * The mode and options change nothing in this engine. The browse starts again on the new rows.
	 */
	@Override
	public boolean executeQuery(String text, int mode, Object parameters, boolean options) {
		if (!text.isEmpty()) {
			this.text = text;
		}
		if (parameters != null) {
			this.parameters = parameters instanceof Object[] ? (Object[]) parameters : new Object[] {parameters};
		}
		ran = getDriver().jniHExecuteRequete(getDriver().c_4, getName(), this.text, this.parameters);
		if (ran) {
			prepare(getContext(), 0);
		}
		return ran;
	}
}
