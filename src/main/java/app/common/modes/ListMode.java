package app.common.modes;

/** Where a list bound to a data source fills its rows: in the current activity (on its UI thread). */
public enum ListMode {
	CurrentActivity
}
