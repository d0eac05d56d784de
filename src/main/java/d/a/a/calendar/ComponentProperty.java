package d.a.a.calendar;

/**
 * Property which value is a Component
 */
public interface ComponentProperty<T extends ComponentBase>
{
}
