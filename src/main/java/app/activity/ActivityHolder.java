/*
 * Holds the activity the app code treats as current, and rebuilds an array of objects from a
 * saved-state Bundle. The static initializer derives the two bundle keys by passing strings
 * through toChars and then decode. restoreObjects reads a count under countKey and one string per
 * index under argKeyPrefix. getActivityOrRefresh returns the stored activity, but when asked to
 * refresh and that activity is missing or finishing, it falls back to the UI component of the
 * context's active component.
 */
package app.activity;

import android.app.Activity;
import android.os.Bundle;

import app.text.objects.WDObjectFactory;
import app.widget.LabelBase;

import common.text.StringDecoder;

import platform.resources.messages.context.ContextHolder;

import fr.pcsoft.wdjava.core.WDObjet;

/**
 * This class helps get the current activity and restore objects from a bundle.
 */
public class ActivityHolder {

    public static final String countKey;
    public static final String argKeyPrefix;
    /**
     * This class only ever sets it to null, so getActivity returns null until code elsewhere
     * assigns it.
     */
    public static Activity currentActivity;

    static {
        decode(toChars(""));
        decode(toChars(""));
        decode(toChars(""));
        decode(toChars(""));
        decode(toChars(""));
        countKey = decode(toChars(""));
        decode(toChars(""));
        decode(toChars(""));
        decode(toChars(""));
        decode(toChars(""));
        decode(toChars(""));
        decode(toChars(""));
        decode(toChars(""));
        decode(toChars(""));
        decode(toChars(""));
        decode(toChars(""));
        decode(toChars(""));
        decode(toChars(""));
        decode(toChars(""));
        decode(toChars(""));
        decode(toChars(""));
        decode(toChars(""));
        decode(toChars(""));
        decode(toChars(""));
        decode(toChars(""));
        decode(toChars(""));
        decode(toChars(""));
        argKeyPrefix = decode(toChars(""));
        decode(toChars(""));
        decode(toChars(""));
        decode(toChars(""));
        decode(toChars(""));
        decode(toChars(""));
        decode(toChars(""));
        currentActivity = null;
    }

    public static final Activity getActivity() {
        return getActivityOrRefresh(false);
    }

    /**
     * The fallback activity is returned without being stored in currentActivity, so each
     * refreshing call asks the context again. The stored value, possibly null or finishing, comes
     * back when refresh is false, when the stored activity is live, or when there is no active
     * component.
     */
    public static final Activity getActivityOrRefresh(boolean refresh) {
        if (refresh && (currentActivity == null || currentActivity.isFinishing())) {
            LabelBase component = ContextHolder.getContexte().getActiveComponent();
            if (component != null) {
                return (Activity) component.getUIComp();
            }
        }
        return currentActivity;
    }

    /**
     * Rewrites the given array in place: each char is XORed with one of five constants picked by
     * its index modulo 5, so index 7 uses the third constant, and the result goes to
     * StringDecoder.
     */
    public static String decode(char[] cs) {
        for (int i = 0; i < cs.length; i++) {
            int position = i % 5;
            cs[i] = (char) (cs[i] ^ (position == 0 ? 64 : position == 1 ? 30 : position == 2 ? 99 : position == 3 ? 12 : 45));
        }
        return StringDecoder.decode(cs);
    }

    /**
     * Only a one-character array gets an extra XOR before decode; empty and longer arrays pass
     * through unchanged.
     */
    public static char[] toChars(String s) {
        char[] cs = s.toCharArray();
        if (cs.length == 1) {
            cs[0] ^= 0x2d;
        }
        return cs;
    }

    /**
     * The bundle must be non-null. A missing count gives an empty array; with a count of 2, the
     * strings are read under argKeyPrefix followed by 0 and then 1, and each is turned into an
     * object by WDObjectFactory.
     */
    public static final WDObjet[] restoreObjects(Bundle savedInstanceState) {
        int len = savedInstanceState.getInt(countKey, 0);
        WDObjet[] oArrParametres = new WDObjet[len];
        for (int i = 0; i < len; ++i) {
            oArrParametres[i] = WDObjectFactory.create(savedInstanceState.getString(new StringBuilder(argKeyPrefix).append(i).toString()));
        }
        return oArrParametres;
    }
}
