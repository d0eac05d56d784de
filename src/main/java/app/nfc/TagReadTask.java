/*
 * Reads an Android Tag in the background and reports the result to its WDNFCActivity. onPreExecute
 * shows a prompt, doInBackground converts the tag and stores any NfcException in error, and
 * onPostExecute clears the activity's current task, sets a result Intent and finishes the
 * activity. On success the result is RESULT_OK with the tag as an extra. Otherwise the code is 2
 * and the extra holds the error message, or an empty string when there was no error.
 */
package app.nfc;

import android.app.Activity;
import android.content.Intent;
import android.nfc.Tag;
import android.os.AsyncTask;

import app.messages.MessageFormatter;

import common.text.StringDecoder;

import fr.pcsoft.wdjava.nfc.WDNFCActivity;
import fr.pcsoft.wdjava.nfc.WDNFCManager;

public class TagReadTask extends AsyncTask {

  /**
   * Changes the passed array in place. Each char is XOR-ed with a key picked by i % 5, so slot 0
   * uses 84 and slot 4 uses 32, and the result goes through StringDecoder.decode.
   */
  public static String decode(final char[] arr) {
    final char[] chars = arr;
    final int length = arr.length;
    for(int i = 0;length > i;++i) {
      final char c = chars[i];
      final int slot = i % 5;
      int key = 32;
      switch(slot) {
        case 0: {
          key = 84;
          break;
        }
        case 1: {
          key = 109;
          break;
        }
        case 2: {
          key = 21;
          break;
        }
        case 3: {
          key = 102;
          break;
        }
        default: {
          key = 32;
          break;
        }
      }
      chars[i] = (char)(c ^ key);
    }

    return StringDecoder.decode(chars);
  }

  /**
   * Only a one-char string gets this extra XOR with 32, so that char is XOR-ed twice once decode
   * runs; longer strings pass through unchanged.
   */
  public static char[] toChars(final String string) {
    final char[] chars = string.toCharArray();
    if(chars.length == 1) {
      chars[0] = (char)(chars[0] ^ 32);
    }

    return chars;
  }

  public final WDNFCActivity activity;
  public NfcException error = null;

  /**
   * The access argument is not stored.
   */
  public TagReadTask(final WDNFCActivity activity, final NfcTaskAccess access) {
    super();
    this.activity = activity;
  }

  @Override
  public Object doInBackground(final Object[] params) {
    // params[0] must be a Tag or null. A null tag skips the conversion and returns null with error
    // still null.
    final Tag tag = (Tag)params[0];
    if(tag != null) {
      try {
        return WDNFCManager.TagNFC.fromTag(tag);
      }
      catch(final NfcException exception) {
        this.error = exception;
      }
    }

    // Null means either no tag or a failed conversion, and onPostExecute can tell them apart only
    // through error.
    return null;
  }

  @Override
  public void onPostExecute(final Object object) {
    // The failure code stays unless a tag was read.
    int resultCode = 2;
    final Intent intent = new Intent();
    final WDNFCManager.TagNFC tag = (WDNFCManager.TagNFC)object;
    if(tag != null) {
      intent.putExtra(TagReadTask.messages[1], tag);
      resultCode = Activity.RESULT_OK;
    }
    else {
      intent.putExtra(TagReadTask.messages[0], (this.error != null ? this.error.getMessage() : ""));
    }

    // The current task is cleared before the activity gets its result and finishes.
    WDNFCActivity.setCurrentTask(this.activity, null);
    this.activity.setResult(resultCode, intent);
    this.activity.finish();
  }

  @Override
  public void onPreExecute() {
    super.onPreExecute();
    this.activity.setMessage(MessageFormatter.format(TagReadTask.messages[2], new String[] {  }));
  }

  /**
   * Index 0 is the key of the error extra, 1 the key of the tag extra, and 2 the prompt text.
   */
  public static final String[] messages = new String[] { TagReadTask.decode(TagReadTask.toChars("")), TagReadTask.decode(TagReadTask.toChars("")), TagReadTask.decode(TagReadTask.toChars("")) };
}
