/*
 * Keeps one value seeded by createDefault from an instance initializer, which runs before subclass
 * field initializers and constructor bodies.
 */
package d.a.a.calendar;

/**
 * Helper for default values
 */
public abstract class DefaultValueHolder<T> extends ValueBase<T>
{
	public T value;
	{
		setValue(createDefault());
	}

	public abstract T createDefault();

	public void setValue(T value)
	{
		this.value = value;
	}
}
