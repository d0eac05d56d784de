package app.text.context;

/** An open set of data (a data engine's context), closed when the runtime releases it. */
public interface DataSet {

	void close();
}
