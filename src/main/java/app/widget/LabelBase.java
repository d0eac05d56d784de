package app.widget;

/** A component of the user interface: it gives the Android object that shows it. */
public interface LabelBase {

	Object getUIComp();
}
