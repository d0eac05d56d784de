package app.slidemenu.uncover.listener;

public interface PageChangeListener {

	/**
	 * Called when the current page is scrolled.
	 * 
	 * @param position
	 *            Position index of the first page currently displayed.
	 * @param positionOffset
	 *            Offset from the page at position.
	 * @param positionOffsetPixels
	 *            Offset from position, in pixels.
	 */
	void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

	/**
	 * Called when a new page becomes selected.
	 * 
	 * @param position
	 *            Position index of the new selected page.
	 */
	void onPageSelected(int position);
}
