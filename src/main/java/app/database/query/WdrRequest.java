package app.database.query;

/**
 * A query of the project (a WDR query): its SQL text, whose parameters are marked in the text
 * and replaced by the values given when the query is opened (SessionManager.openRequest).
 */
public class WdrRequest
{
	private final String source;

	public WdrRequest(String source)
	{
		this.source = source;
	}

	/** The query's SQL text. */
	public String getSource()
	{
		return source;
	}
}
