/*
 * Writes a TagNFC onto an Android Tag in the background and reports the outcome to its
 * WDNFCActivity. onPreExecute shows a prompt, and doInBackground writes and keeps any NfcException
 * in error. onPostExecute clears the activity's current task, sets the result and finishes the
 * activity: RESULT_OK with no extra on success, or code 3 with the error message under
 * messages[1].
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

public class TagWriteTask extends AsyncTask {

  /**
   * Changes the array in place, XOR-ing each char with a key picked by i % 5 (slot 0 uses 43, slot
   * 3 uses 3) before StringDecoder.decode.
   */
  public static String decode(final char[] arr) {
    final char[] chars = arr;
    final int length = arr.length;
    for(int i = 0;length > i;++i) {
      final char c = chars[i];
      final int slot = i % 5;
      int key = 69;
      switch(slot) {
        case 0: {
          key = 43;
          break;
        }
        case 1: {
          key = 39;
          break;
        }
        case 2: {
          key = 72;
          break;
        }
        case 3: {
          key = 3;
          break;
        }
        default: {
          key = 69;
          break;
        }
      }
      chars[i] = (char)(c ^ key);
    }

    return StringDecoder.decode(chars);
  }

  /**
   * Only a one-char string gets this extra XOR with 69.
   */
  public static char[] toChars(final String string) {
    final char[] chars = string.toCharArray();
    if(chars.length == 1) {
      chars[0] = (char)(chars[0] ^ 69);
    }

    return chars;
  }

  public final WDNFCActivity activity;
  public NfcException error = null;

  /**
   * The access argument is not stored.
   */
  public TagWriteTask(final WDNFCActivity activity, final NfcTaskAccess access) {
    super();
    this.activity = activity;
  }

  @Override
  public Object doInBackground(final Object[] params) {
    // params[0] is the target Tag and params[1] the content. Only NfcException is caught, so a
    // wrong type or a short array throws instead of being stored in error.
    try {
      ((WDNFCManager.TagNFC)params[1]).writeTo((Tag)params[0]);
    }
    catch(final NfcException exception) {
      this.error = exception;
    }

    // The result is always null; success or failure is known only from error.
    return null;
  }

  @Override
  public void onPostExecute(final Object object) {
    final Intent intent = new Intent();
    // The failure code stays unless the write raised no NfcException.
    int resultCode = 3;
    if(this.error == null) {
      resultCode = Activity.RESULT_OK;
    }
    else {
      intent.putExtra(TagWriteTask.messages[1], this.error.getMessage());
    }

    WDNFCActivity.setCurrentTask(this.activity, null);
    this.activity.setResult(resultCode, intent);
    this.activity.finish();
  }

  @Override
  public void onPreExecute() {
    super.onPreExecute();
    this.activity.setMessage(MessageFormatter.format(TagWriteTask.messages[0], new String[] {  }));
  }

  /**
   * Index 0 is the prompt text and index 1 the key of the error extra.
   */
  public static final String[] messages = new String[] { TagWriteTask.decode(TagWriteTask.toChars("")), TagWriteTask.decode(TagWriteTask.toChars("")) };
}
