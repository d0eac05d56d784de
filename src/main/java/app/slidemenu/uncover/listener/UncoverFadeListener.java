package app.slidemenu.uncover.listener;

import fr.pcsoft.wdjava.ui.champs.slidingmenu.uncover.UncoverShade;
import fr.pcsoft.wdjava.ui.champs.slidingmenu.uncover.UncoverView;

/**
 * A page change listener setting or clearing the {@code visible} flag of the
 * {@code ombre} member of an {@link UncoverView} on page selection.
 */
public class UncoverFadeListener implements PageChangeListener {

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position)
	{
		UncoverShade fader = uncoverLayout.ombre;
		if (fader != null) {
			switch (position) {
			case 0:
			case 2:
				uncoverLayout.ombre.visible = true;
				break;
			case 1:
				fader.visible = false;
				break;
			default:
				break;
			}
		}
	}

	/**
	 * The uncover layout which contains the member to manage.
	 */
	public final UncoverView uncoverLayout;

	/**
	 * Instantiate the listener for the provided uncover layout.
	 * 
	 * The flag is set for item positions 0 and 2 and cleared for item
	 * position 1.
	 * 
	 * @param uncoverLayout
	 *            The uncover layout which contains the member to manage.
	 */
	public UncoverFadeListener(UncoverView uncoverLayout) {
		this.uncoverLayout = uncoverLayout;
	}

}
