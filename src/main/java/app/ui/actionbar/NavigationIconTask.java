/*
 * Runnable that finds the navigation icon of the action bar's widget T and hands it to
 * transformDrawable. On a new enough SDK, and when T is a Toolbar, it asks the Toolbar for the
 * icon. Otherwise it reads a declared field of T by reflection, using the field name held in
 * decodedNames, and takes that ImageButton's drawable. Any exception ends the attempt and is
 * logged; it does not leave run.
 */
package app.ui.actionbar;

import android.graphics.drawable.Drawable;
import android.widget.ImageButton;
import android.widget.Toolbar;

import app.features.FeatureFlag;
import app.log.Logger;
import app.calendar.labels.DeviceHelper;

import common.text.StringDecoder;

import fr.pcsoft.wdjava.ui.actionbar.WDActionBar;

import java.lang.reflect.Field;

public class NavigationIconTask implements Runnable {
	public final WDActionBar actionBar;
	public NavigationIconTask(WDActionBar actionBar) {
		this.actionBar = actionBar;
	}
	@Override
	public void run() {
		try {
			Drawable drawable;
			// The Toolbar path needs both tests to pass; every other case falls through to the
			// reflective read below.
			if (DeviceHelper.isSdkAtLeast(FeatureFlag.TOOLBAR_SDK) && actionBar.T instanceof Toolbar) {
				drawable = ((Toolbar)actionBar.T).getNavigationIcon();
			} else {
				// Lecture par réflexion du bouton de navigation
				Field navButtonField = actionBar.T.getClass().getDeclaredField(decodedNames[0]);
				// setAccessible lets get read the field even when it is private. A missing field
				// throws NoSuchFieldException, which the outer catch logs.
				navButtonField.setAccessible(true);
				ImageButton imageBtn = (ImageButton) navButtonField.get(actionBar.T);
				drawable = imageBtn.getDrawable();

			}
			// A null icon is skipped, so transformDrawable is never given null.
			if(drawable!=null) {
				try {
					// mutate comes before the transform so the changes act on this drawable's own
					// state and not on state it shares with other drawables from the same
					// resource.
					drawable.mutate();
					actionBar.transformDrawable(drawable);
				} catch (Exception e) {
					// The rethrow reaches the outer catch, so a transform failure is logged like
					// any other failure.
					throw e;
				}
			}
		} catch (Exception exception) {
			// decodedNames[1] is the first argument to Logger.log for every failure in run.
			Logger.log(decodedNames[1], exception);
		}
	}
	/**
	 * XORs each char in place with one of five keys picked by index modulo 5, then passes the
	 * changed array to StringDecoder.decode. The caller's array is overwritten. For index 7, 7 % 5
	 * = 2, so the key is 35.
	 */
	public static String decryptString(char[] encryptedChars) {
		for (int i = 0, charCount = encryptedChars.length; charCount > i; i++) {
			final char ch = encryptedChars[i];
			// Clé XOR choisie selon la position du caractère modulo 5
			final int position = i % 5;
			encryptedChars[i] = (char) (ch ^ (position == 0 ? 76 : position == 1 ? 69 : position == 2 ? 35 : position == 3 ? 81 : 87));
		}
		return StringDecoder.decode(encryptedChars);
	}

	/**
	 * Copies the string into a new array. Only a single-character input is XORed first, with 87.
	 * Together with decryptString's index-0 key of 76, that char ends up XORed with 87 ^ 76 = 27.
	 */
	public static char[] toXorChars(final String name) {
		final char[] encryptedChars = name.toCharArray();
		if (encryptedChars.length == 1) {
			encryptedChars[0] = (char) (encryptedChars[0] ^ 87);
		}
		return encryptedChars;
	}

	/**
	 * Built once at class load. Index 0 is the declared field name read by reflection; index 1 is
	 * passed to Logger.log.
	 */
	public static final String[] decodedNames = { decryptString(toXorChars("")), //$NON-NLS-1$
																																	decryptString(toXorChars("")) //$NON-NLS-1$
	};
}
