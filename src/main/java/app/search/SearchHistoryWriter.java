/*
 * Runs on its own thread, so the content provider insert and the later truncation happen off the
 * caller's thread. The constructor only stores the two strings. run resolves the provider URI
 * through the runtime's info provider, inserts one row, and then truncates the history whether or
 * not the insert succeeded.
 */
package app.search;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;

import app.log.Logger;
import app.runtime.AndroidAppRuntime;

import common.text.StringDecoder;

import fr.pcsoft.wdjava.ui.searchbar.WDSearchHistory;

/**
 * Background thread that inserts a submitted search query and its extra text into the
 * search history provider, then calls {@link WDSearchHistory#tronquer}.
 */
public final class SearchHistoryWriter extends Thread {

    /**
     * Indexes used by run: 0 is the query column, 4 the extra-text column, 1 the timestamp column,
     * 3 the name passed to the info provider for the URI, and 2 the log tag.
     */
    public static final String[] historyColumns = {
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars(""))
    };

    public final String query;
    public final String extraText;

    public SearchHistoryWriter(String query, String extraText) {
        this.query = query;
        this.extraText = extraText;
    }

    @Override
    public void run() {
        AndroidAppRuntime runtime = AndroidAppRuntime.instance;
        ContentResolver contentResolver = runtime.context.getContentResolver();
        Uri latestRequestsUri = runtime.getInfoProvider().getUri(historyColumns[3]);

        try {
            ContentValues valeurChamp = new ContentValues();
            valeurChamp.put(historyColumns[0], query);
            valeurChamp.put(historyColumns[4], extraText);
            // Stamped with the wall-clock time in milliseconds at the moment of insertion.
            valeurChamp.put(historyColumns[1], System.currentTimeMillis());
            contentResolver.insert(latestRequestsUri, valeurChamp);
        } catch (RuntimeException e) {
            // Only runtime exceptions from building or inserting the row are caught and logged;
            // execution then continues to the truncation.
            Logger.log(historyColumns[2], e);
        }

        WDSearchHistory.tronquer(contentResolver, latestRequestsUri, 1000, null);
    }

    /**
     * Rewrites the array in place, XORing each char with one of this class's five constants chosen
     * by index modulo 5, then hands it to StringDecoder.
     */
    public static String decode(char[] cs) {
        for (int i = 0; i < cs.length; i++) {
            int position = i % 5;
            cs[i] = (char) (cs[i] ^ (position == 0 ? 70 : position == 1 ? 17 : position == 2 ? 19 : position == 3 ? 49 : 113));
        }
        return StringDecoder.decode(cs);
    }

    /**
     * A single-character input is XORed once more before decode.
     */
    public static char[] toChars(String s) {
        char[] cs = s.toCharArray();
        if (cs.length == 1) {
            cs[0] ^= 0x71;
        }
        return cs;
    }
}
