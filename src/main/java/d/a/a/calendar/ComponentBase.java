/*
 * Abstract component base whose constructor takes a Placeholder and builds two GenericContainer
 * instances.
 */
package d.a.a.calendar;

import app.calendar.labels.GenericContainer;

/**
 * Base for ICS components
 */
public abstract class ComponentBase
{
	public ComponentBase(Placeholder placeholder)
	{
		super();
		new GenericContainer<>();
		new GenericContainer<>();
	}
}
