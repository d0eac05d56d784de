/*
 * Waits in the background for an OAuth2 token to appear in a file store entry, then hands the
 * outcome back to the OAuth activity that started the task. doInBackground polls until the entry
 * exists and can be locked, then builds a token from the consumed entry; any exception is recorded
 * in failure instead of being thrown. Whether the task ends normally or is cancelled,
 * deliverResult turns the token or the failure into an activity result, asks the runtime to launch
 * the main activity, and finishes the OAuth activity. The entry name and the intent extra keys
 * come from encodedStrings, which are unmasked once when the class loads.
 */
package app.oauth2;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;

import app.calendar.labels.StringUtils;
import app.files.FileException;
import app.files.FileHandle;
import app.files.FileStore;
import app.messages.MessageFormatter;
import app.runtime.AndroidAppRuntime;

import common.text.StringDecoder;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.net.oauth2.WDOAuth2Manager$OAuth2Parameters;
import fr.pcsoft.wdjava.net.oauth2.WDOAuth2Manager$OAuth2Token;
import fr.pcsoft.wdjava.net.oauth2.WDOAuth2Manager$OAuthActivity;

import java.io.IOException;
import java.lang.ref.WeakReference;

public class AuthorizationTask extends AsyncTask {
    /**
     * Index 5 is the file entry name, and indexes 0 to 2 are the extra keys for the token, the
     * error message and the error detail.
     */
    public static final String[] encodedStrings = {unmask(toChars("")), unmask(toChars("")),
            unmask(toChars("")), unmask(toChars("")),
            unmask(toChars("")),
            unmask(toChars("")), unmask(toChars("")),
            unmask(toChars("")), unmask(toChars("")), unmask(toChars("")),
            unmask(toChars("")),
            unmask(toChars("")),
            unmask(toChars("")), unmask(toChars("")), unmask(toChars("")), unmask(toChars("")),
            unmask(toChars("")), unmask(toChars(""))};
    /**
     * The activity is held weakly so a pending task does not keep it from being collected, which
     * is why deliverResult must check for null.
     */
    public WeakReference<WDOAuth2Manager$OAuthActivity> activityRef;
    /**
     * doInBackground sets this on any exception, and when it is non-null, deliverResult reports it
     * in place of the token.
     */
    public Exception failure;
    /**
     * This chooses whether an OAuth2Error's detail is sent back under RESULT_OK, rather than its
     * message under RESULT_CANCELED.
     */
    public boolean sendDetail;

    @Override // android.os.AsyncTask
    public Object doInBackground(Object[] params) {
        WDOAuth2Manager$OAuth2Parameters[] parameters = (WDOAuth2Manager$OAuth2Parameters[]) params;
        do {
            try {
                // continue jumps to the isCancelled check, so the loop keeps polling until the
                // entry exists or the task is cancelled.
                if (!FileStore.exists(encodedStrings[5])) {
                    continue;
                }
                String name = encodedStrings[5];
                FileHandle handle = FileStore.open(name, true);
                boolean locked = false;
                try {
                    // lock is passed 100, and an IOException is wrapped in a FileException whose
                    // message names the entry.
                    locked = handle.lock(Math.max(0, 100));
                } catch (IOException e) {
                    throw new FileException(MessageFormatter.format(FileStore.messages[1], name), e.getMessage());
                } finally {
                    // The handle is closed here only when the lock failed; a held lock keeps it
                    // open while the entry is consumed.
                    if (!locked) {
                        handle.close();
                    }
                }
                if (!locked) {
                    continue;
                }
                try {
                    // Any throwable from consume is rethrown, and the outer catch stores it in
                    // failure if it is an Exception.
                    return new WDOAuth2Manager$OAuth2Token(FileStore.consume(encodedStrings[5]));
                } catch (Throwable e) {
                    if (!StringUtils.isEmpty(null)) {
                        FileStore.reset(null);
                    }
                    throw e;
                }
            } catch (Exception e) {
                // Any exception ends the task with a null result, leaving deliverResult to report
                // the failure.
                failure = e;
                return null;
            }
        } while (!isCancelled());
        // This is reached only after cancellation, and onCancelled then delivers a null token.
        return null;
    }

    @Override // android.os.AsyncTask
    public void onCancelled(Object obj) {
        // Cancellation still answers the activity; with no failure and a null token, the result is
        // RESULT_CANCELED.
        deliverResult((WDOAuth2Manager$OAuth2Token) obj);
    }

    @Override // android.os.AsyncTask
    public void onPostExecute(Object obj) {
        deliverResult((WDOAuth2Manager$OAuth2Token) obj);
    }

    public AuthorizationTask(WDOAuth2Manager$OAuthActivity activity, boolean sendDetail) {
        this.failure = null;
        this.activityRef = new WeakReference<>(activity);
        this.sendDetail = sendDetail;
    }

    public final void deliverResult(WDOAuth2Manager$OAuth2Token token) {
        WDOAuth2Manager$OAuthActivity activity = this.activityRef.get();
        // Nothing is reported if the activity has been collected or is already finishing.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        Intent intent = new Intent();
        int resultCode = Activity.RESULT_OK;
        if (this.failure != null) {
            // For example, an OAuth2Error with sendDetail true puts its detail under
            // encodedStrings[2] and keeps RESULT_OK, while any other exception, or sendDetail
            // false, puts the message under encodedStrings[1] with RESULT_CANCELED.
            if (this.sendDetail && (this.failure instanceof OAuth2Error)) {
                intent.putExtra(encodedStrings[2], ((OAuth2Error) this.failure).detail);
            } else {
                intent.putExtra(encodedStrings[1], this.failure.getMessage());
                resultCode = Activity.RESULT_CANCELED;
            }
        } else if (token != null) {
            intent.putExtra(encodedStrings[0], token);
        } else {
            resultCode = Activity.RESULT_CANCELED;
        }
        activity.setResult(resultCode, intent);
        // The result is set before the main activity is launched and this activity finishes, so
        // the caller receives it.
        AndroidAppRuntime.instance.launchMainActivity(null, new WDObjet[0]);
        activity.finish();
    }

    // XOR each character with a repeating five-value key
    public static String unmask(char[] chars) {
        // Works in place on the given array, then hands it to StringDecoder; for example, index 7
        // gives 7 % 5 = 2 and is XORed with 127.
        int length = chars.length;
        for (int i = 0; length > i; i++) {
            char c = chars[i];
            int k = i % 5;
            chars[i] = (char) (c ^ (k != 0 ? k != 1 ? k != 2 ? k != 3 ? 15 : 64 : 127 : 112 : 37));
        }
        return StringDecoder.decode(chars);
    }

    public static char[] toChars(String s) {
        char[] chars = s.toCharArray();
        // Only a one-character string is pre-XORed with 15 here, and longer strings pass unchanged
        // to unmask.
        if (chars.length == 1) {
            chars[0] ^= 0xf;
        }
        return chars;
    }
}
