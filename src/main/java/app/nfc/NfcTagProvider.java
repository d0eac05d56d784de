package app.nfc;

import app.calendar.labels.BackgroundTask;

import common.text.StringDecoder;

import fr.pcsoft.wdjava.nfc.WDNFCManager;

public final class NfcTagProvider extends BackgroundTask<WDNFCManager.TagNFC> {

  static {
    final String first = NfcTagProvider.decode(NfcTagProvider.toChars(""));
    final String second = NfcTagProvider.decode(NfcTagProvider.toChars(""));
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
