/*
 * Member-less type; UncoverSelectionListener reads the layout's e and f fields as it.
 */
package app.slidemenu.uncover.listener;

public interface PanelHandle {}
