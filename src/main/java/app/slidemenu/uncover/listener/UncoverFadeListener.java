package app.slidemenu.uncover.listener;

import fr.pcsoft.wdjava.ui.champs.slidingmenu.uncover.f;
import fr.pcsoft.wdjava.ui.champs.slidingmenu.uncover.n;

/**
 * A page change listener setting or clearing the {@code j} flag of the
 * {@code s} member of an {@link f} on page selection.
 */
public class UncoverFadeListener implements PageChangeListener {

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position)
	{
		n fader = uncoverLayout.s;
		if (fader != null) {
			switch (position) {
			case 0:
			case 2:
				uncoverLayout.s.j = true;
				break;
			case 1:
				fader.j = false;
				break;
			default:
				break;
			}
		}
	}

	/**
	 * The uncover layout which contains the member to manage.
	 */
	public final f uncoverLayout;

	/**
	 * Instantiate the listener for the provided uncover layout.
	 * 
	 * The flag is set for item positions 0 and 2 and cleared for item
	 * position 1.
	 * 
	 * @param uncoverLayout
	 *            The uncover layout which contains the member to manage.
	 */
	public UncoverFadeListener(f uncoverLayout) {
		this.uncoverLayout = uncoverLayout;
	}

}
