package app.render.source;

import app.runtime.core.ui.control.RenderingMode;
import app.runtime.core.ui.control.RenderSourceBase;

import fr.pcsoft.wdjava.core.WDObjet;

public interface RenderSource extends RenderSourceBase {
	/**
	 * Read the value at the specified position.
	 * @param columnIndex The column index.
	 * @param rowIndex The row index.
	 * @return The value at the specified position.
	 */
	WDObjet getValueAt(int columnIndex, int rowIndex);

	/**
	 * Get the rendering mode.
	 */
	RenderingMode getRenderingMode();
}
