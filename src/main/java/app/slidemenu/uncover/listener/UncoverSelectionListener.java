/*
 * Page listener that ignores scrolling and, on selection, reads the layout's e, g or f field for
 * positions 0, 1 or 2.
 */
package app.slidemenu.uncover.listener;

import fr.pcsoft.wdjava.ui.champs.slidingmenu.uncover.WDSlidingMenuLayoutUncover;

public class UncoverSelectionListener implements PageChangeListener {
	public final WDSlidingMenuLayoutUncover uncover;

	public UncoverSelectionListener(WDSlidingMenuLayoutUncover uncover) {
		this.uncover = uncover;
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

	@Override
	public void onPageSelected(int position)
	{
		// Positions other than 0, 1 and 2 match no branch and do nothing.
		if (position == 0) {
			PanelHandle firstPanelHandle = uncover.e;
		}
		if (position == 1) {
			UncoverMarker marker = uncover.g;
		}
		if (position == 2) {
			PanelHandle panelHandle = uncover.f;
		}
	}
}
