package d.a.a.calendar;

/**
 * Base for Integer values defaulting to zero
 */
public abstract class ZeroIntegerValue extends DefaultValueHolder<Integer>
{
	@Override
	public Integer createDefault()
	{
		return Integer.valueOf(0);
	}
}
