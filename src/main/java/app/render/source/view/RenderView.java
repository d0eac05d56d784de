package app.render.source.view;

import app.widget.LabelBase;
import app.widget.RenderHost;

import app.render.source.RenderSource;

import fr.pcsoft.wdjava.core.WDObjet;

public interface RenderView extends LabelBase {
	/**
	 * Get the render source for this component.
	 */
	RenderSource getRenderSource();

	/**
	 * Get the render host of this component.
	 */
	RenderHost getRenderHost();

	/**
	 * Update the render host of this component.
	 * @param renderHost The new render host.
	 */
	void setRenderHost(RenderHost renderHost);

	/**
	 * Get the value of an item.
	 * @param index The index.
	 */
	WDObjet getItemValue(int index);

	/**
	 * Test if the component is editable.
	 */
	boolean isEditable();

	/**
	 * Test if an item is selectable.
	 *
	 * @param index The item index.
	 * @return true if the item is selectable, false if not.
	 */
	boolean isItemSelectable(int index);
}
