/*
 * Runs a short vibration through DeviceHelper.vibrate(350), then replaces the message on the
 * owning read task's NFC screen with the formatted class text. The static initializer builds that
 * text once, when the class loads.
 */
package app.nfc;

import app.calendar.labels.DeviceHelper;

import app.messages.MessageFormatter;

import common.text.StringDecoder;

public class DelayedCallback implements Runnable {

  public static final String text;

  // decode the obfuscated message text
  static {
    final char[] chars = "".toCharArray();
    final int length = chars.length;
    int i = 0;
    if(length == 1) {
      chars[0] = (char)(chars[0] ^ 13);
    }
    final int charCount = chars.length;
    for(;charCount > i;++i) {
      final char c = chars[i];
      // The key repeats every five chars. For example, index 7 gives slot 2 and key 40, and index
      // 5 starts again at slot 0 with key 92.
      final int slot = i % 5;
      int key = 13;
      switch(slot) {
        case 0: {
          key = 92;
          break;
        }
        case 1: {
          key = 75;
          break;
        }
        case 2: {
          key = 40;
          break;
        }
        case 3: {
          key = 32;
          break;
        }
        default: {
          key = 13;
          break;
        }
      }
      chars[i] = (char)(c ^ key);
    }
    // The array has already been changed in place by the loop before it is handed to
    // StringDecoder.decode.
    text = StringDecoder.decode(chars);
  }

  /**
   * The read task whose activity shows the message; run dereferences it, so it must not be null.
   */
  public final TagReadTask owner;

  public DelayedCallback(final TagReadTask owner) {
    super();
    this.owner = owner;
  }

  @Override
  public void run() {
    DeviceHelper.vibrate(350);
    // The empty array means the format call gets no substitution arguments.
    this.owner.activity.setMessage(MessageFormatter.format(DelayedCallback.text, new String[] {  }));
  }
}
