package d.a.a.calendar;

/**
 * Base for String values
 */
public abstract class StringValueBase extends DefaultValueHolder<String>
{
	@Override
	public String createDefault()
	{
		return "";
	}
}
