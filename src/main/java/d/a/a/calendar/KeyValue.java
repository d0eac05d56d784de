package d.a.a.calendar;

/**
 * Key-Value pair <br>
 * Allows key, value to be {@code null}
 */
public final class KeyValue
{
	public String key;

	/**
	 * Concrete content value
	 */
	public String value;
}
