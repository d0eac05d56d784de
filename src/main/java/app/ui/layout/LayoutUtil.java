package app.ui.layout;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.activity.ActivityHolder;

import java.util.ArrayList;
import java.util.List;

/** Layout helpers of the controls' views: text alignment, size and children of a view. */
public final class LayoutUtil {

	private static final int[] HORIZONTAL = {Gravity.START, Gravity.CENTER_HORIZONTAL, Gravity.END};
	private static final int[] VERTICAL = {Gravity.TOP, Gravity.CENTER_VERTICAL, Gravity.BOTTOM};

	private LayoutUtil() {
	}

	/** Aligns the view's text: 0 left, 1 centred, 2 right. */
	public static void setHorizontalAlignment(View view, int alignement) {
		if (view instanceof TextView && alignement >= 0 && alignement < HORIZONTAL.length) {
			TextView texte = (TextView) view;
			texte.setGravity(texte.getGravity() & ~Gravity.HORIZONTAL_GRAVITY_MASK | HORIZONTAL[alignement]);
		}
	}

	/** Aligns the view's text: 0 top, 1 centred, 2 bottom. */
	public static void setVerticalAlignment(View view, int alignement) {
		if (view instanceof TextView && alignement >= 0 && alignement < VERTICAL.length) {
			TextView texte = (TextView) view;
			texte.setGravity(texte.getGravity() & ~Gravity.VERTICAL_GRAVITY_MASK | VERTICAL[alignement]);
		}
	}

	/** Lays out and redraws the current window's views again (after a control changed its size or content). */
	public static void refresh() {
		Activity activite = ActivityHolder.getActivityOrRefresh(true);
		if (activite != null && activite.getWindow() != null) {
			View racine = activite.getWindow().getDecorView();
			racine.requestLayout();
			racine.invalidate();
		}
	}

	/** The view's width inside its padding. */
	public static int viewWidth(View view) {
		return view.getWidth() - view.getPaddingLeft() - view.getPaddingRight();
	}

	/** The view's height inside its padding. */
	public static int viewHeight(View view) {
		return view.getHeight() - view.getPaddingTop() - view.getPaddingBottom();
	}

	/** True when the point (in the view's coordinates) is inside the view. */
	public static boolean isInside(int x, int y, View view) {
		return x >= 0 && y >= 0 && x < view.getWidth() && y < view.getHeight();
	}

	/** The views of this class under the root (the root included), added to the list given (a new one when null). */
	public static List<View> findChildren(View racine, Class<?> type, List<View> trouvees) {
		List<View> liste = trouvees != null ? trouvees : new ArrayList<>();
		if (type.isInstance(racine)) {
			liste.add(racine);
		}
		if (racine instanceof ViewGroup) {
			ViewGroup groupe = (ViewGroup) racine;
			for (int n = 0; n < groupe.getChildCount(); n++) {
				findChildren(groupe.getChildAt(n), type, liste);
			}
		}
		return liste;
	}
}
