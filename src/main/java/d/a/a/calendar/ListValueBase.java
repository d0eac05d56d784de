package d.a.a.calendar;

import java.util.LinkedList;

/**
 * Base for list values
 */
public abstract class ListValueBase<T> extends ValueBase<T>
{
	public ListValueBase()
	{
		new LinkedList<>();
	}
}
