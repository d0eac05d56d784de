/*
 * Presents an array held on the native side as an indexed source. size and clear call WDJNIHelper
 * with the owner's native handle plus the subclass's kind and shared flag. Reads and appends go
 * through IndexedItem wrappers, and named lookups go through JniFieldProperty. Subclasses supply
 * getKind and isShared, and native failures are reported and then turned into
 * IllegalStateException.
 */
package app.jni.bridge;

import app.text.TextConverter;
import app.log.Logger;
import app.types.source.IndexedSource;
import app.text.objects.WDObjectFactory;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.jni.WDJNIException;
import fr.pcsoft.wdjava.jni.WDJNIHelper;
import common.text.StringDecoder;

public abstract class NativeArrayBase extends IndexedSource {

  /**
   * Supplies the native handle passed to every size and clear call.
   */
  public final JniInstance owner;

  /**
   * Tag strings for logging; in this class only index 2 is read, by createElement.
   */
  public static final String[] logTags = {
    decodeChars(encodeChars("")),
    decodeChars(encodeChars("")),
    decodeChars(encodeChars(""))
  };

  public abstract boolean isShared();

  public abstract int getKind();

  @Override
  public WDObjet getItem(long index) {

    long size = this.size();
    // An out-of-range index, negative or at least the size, returns null rather than throwing; the
    // size is fetched from the native side on every call.
    if ((index < 0)
      || (index >= size)) {
      return null;
    }

    // The index is converted with toOneBased before wrapping, so callers pass a zero-based index.
    int oneBasedIdx = TextConverter.toOneBased((int) index);

    return new IndexedItem(this, oneBasedIdx);
  }

  @Override
  public WDObjet getNamedItem(String name, boolean param) {
    // Every name yields a new JniFieldProperty; the name is not checked here and the flag is
    // ignored.
    return new JniFieldProperty(this, name);
  }

  public final WDObjet createElement(long index) {
    try {
      // Any exception from the factory is logged under the third tag and turns into a null result.
      return WDObjectFactory.create(this.getValueClass(), index);
    } catch (Exception exception) {
      Logger.log(logTags[2], exception);
      return null;
    }
  }

  public static char[] encodeChars(String str) {

    char[] data = str.toCharArray();
    // Only a one-character string is altered, by XOR with 'V'; empty or longer strings pass
    // through unchanged.
    if (data.length == 1) {
      data[0] = (char) (data[0] ^ 'V');
    }

    return data;
  }

  // XOR-decodes the characters with a five-step key
  public static String decodeChars(char[] data) {

    int byteCount = data.length;
    int i = 0;

    // Each character is XORed in place with a key value picked by its index modulo 5, so positions
    // 0, 5 and 10 share one key value; the caller's array is changed.
    while (byteCount > i) {
      data[i] = (char) (
        data[i] ^
          switch (i % 5) {
            case 0 -> 97;
            case 1 -> 55;
            case 2 -> 72;
            case 3 -> 53;
            default -> 86;
          }
      );
      i++;
    }

    return StringDecoder.decode(data);
  }

  @Override
  public long size() {
    try {
      return WDJNIHelper.a(this.owner.nativeHandle, this.getKind(), this.isShared());
    } catch (WDJNIException exception) {
      // The error is reported first, then rethrown unchecked so size keeps its plain signature.
      WDErreurManager.a(exception);
      throw new IllegalStateException(exception);
    }
  }

  @Override
  public void clear() {
    try {
      WDJNIHelper.b(this.owner.nativeHandle, this.getKind(), this.isShared());
    } catch (WDJNIException exception) {
      WDErreurManager.a(exception);
      throw new IllegalStateException(exception);
    }
  }

  @Override
  public void add(WDObjet value) {
    // Writes at the position equal to the current size, just past the last element; with a size of
    // 3, index 3 is converted and wrapped.
    new IndexedItem(this, TextConverter.toOneBased((int) this.size())).setValeur(value);
  }

  @Override
  public void razVariable() {
    // Resetting the variable empties the native array itself.
    this.clear();
  }

  @Override
  public void release() {}

  public NativeArrayBase(JniInstance owner) {
    this.owner = owner;
  }

  // Maps the element type code to a category code
  public static int getTypeCode(NativeArrayBase nativeArrayBase) {

    // For example, type id 12 gives 5, id 1 gives 4, ids 5 and 9 give 3, and any unlisted id gives
    // 7.
    switch (nativeArrayBase.getTypeId()) {
      case 17, 81 -> {
        return 1;
      }
      case 19, 21, 22, 23, 24, 25, 26 -> {
        return 1;
      }
      case 12 -> {
        return 5;
      }
      case 4, 8, 14 -> {
        return 2;
      }
      case 5, 9 -> {
        return 3;
      }
      case 28, 30 -> {
        return 6;
      }
      case 16 -> {
        return 1;
      }
      case 1 -> {
        return 4;
      }
      default -> {
        return 7;
      }
    }
  }
}
