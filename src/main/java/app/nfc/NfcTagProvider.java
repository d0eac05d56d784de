package app.nfc;

import android.content.Context;
import android.content.Intent;

import app.calendar.labels.BackgroundTask;
import app.runtime.AndroidAppRuntime;

import common.text.StringDecoder;

import fr.pcsoft.wdjava.nfc.WDNFCActivity;
import fr.pcsoft.wdjava.nfc.WDNFCManager;

public final class NfcTagProvider extends BackgroundTask<WDNFCManager.TagNFC> {

  static {
    final String first = NfcTagProvider.decode(NfcTagProvider.toChars(""));
    final String second = NfcTagProvider.decode(NfcTagProvider.toChars(""));
  }

  /** The content to write to the tag, null to read one. */
  public final WDNFCManager.TagNFC content;

  public NfcTagProvider() {
    this(null);
  }

  public NfcTagProvider(final WDNFCManager.TagNFC content) {
    this.content = content;
  }

  /**
   * Opens the NFC screen and waits for the tag its read task reads, or, with a content, for its
   * write task to write it (the content is then the result); a read or write error is thrown, a
   * screen closed without a tag ends the wait with a CancellationException.
   */
  @Override
  protected WDNFCManager.TagNFC doInBackground() throws Exception {
    WDNFCActivity.readTasks.clear(); // tasks of screens no provider waits for
    WDNFCActivity.writeTasks.clear();
    final Context context = AndroidAppRuntime.instance.context;
    context.startActivity(new Intent(context, WDNFCActivity.class).putExtra(WDNFCActivity.EXTRA_CONTENT, content).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    if(content != null) {
      final TagWriteTask writer = WDNFCActivity.writeTasks.take();
      writer.get();
      if(writer.error != null) {
        throw writer.error;
      }

      return content;
    }
    final TagReadTask task = WDNFCActivity.readTasks.take();
    final WDNFCManager.TagNFC tag = (WDNFCManager.TagNFC)task.get();
    if(task.error != null) {
      throw task.error;
    }

    return tag;
  }

  public static String decode(final char[] arr) {
    final char[] chars = arr;
    final int length = arr.length;
    for(int i = 0;length > i;++i) {
      final char c = chars[i];
      final int slot = i % 5;
      int key = 14;
      switch(slot) {
        case 0: {
          key = 19;
          break;
        }
        case 1: {
          key = 56;
          break;
        }
        case 2: {
          key = 86;
          break;
        }
        case 3: {
          key = 106;
          break;
        }
        default: {
          key = 14;
          break;
        }
      }
      chars[i] = (char)(c ^ key);
    }

    return StringDecoder.decode(chars);
  }

  public static char[] toChars(final String string) {
    final char[] chars = string.toCharArray();
    if(chars.length == 1) {
      chars[0] = (char)(chars[0] ^ 14);
    }

    return chars;
  }

}
