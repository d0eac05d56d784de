/*
 * Exposes an ImeLabels field's tokens, held in its TokenStrings, as an indexed collection of
 * WDChaine values. get takes a position that TextConverter converts to 0-based, and getItem
 * returns null outside the range. add appends a token's text and clear removes all tokens. Reading
 * or writing the whole value reports an error through WDErreurManager. Messages come from the
 * labels table, built by the two static helpers.
 */
package ui.token;

import app.text.TextConverter;
import app.messages.MessageFormatter;
import app.types.source.IndexedSource;
import ui.token.text.TokenStrings;
import common.text.StringDecoder;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;

public final class TokenValueProperty extends IndexedSource {
  public static final String[] labels = {
          decodeString(encodeString("")),
          decodeString(encodeString("")),
          decodeString(encodeString("")),
          decodeString(encodeString("")),
          decodeString(encodeString(""))
  };

  public final ImeLabels token;

  public TokenValueProperty(ImeLabels field) {
    super();
    token = field;
  }

  @Override
  public WDObjet getNamedItem(String key, boolean f) {
    // The key is parsed as an integer and then follows the same path as get.
    return get(TextConverter.parseInt(key));
  }

  @Override
  public WDObjet get(int idx) {
    if (idx < 0) {
      // A negative index reports an error, then flow continues to getItem.
      WDErreurManager.a(MessageFormatter.format(labels[3]));
    }
    return getItem(TextConverter.toZeroBased(idx));
  }

  @Override
  public WDObjet getItem(long idx) {
    TokenStrings tokenStrings = token.tokenStrings;
    // Out-of-range positions give null: with 3 tokens, index 3 or -1 returns null. Each call wraps
    // the text in a new WDChaine.
    return idx < 0 || idx >= tokenStrings.size() ? null : new WDChaine(tokenStrings.get((int) idx));
  }

  @Override
  public String getNomType() {
    return MessageFormatter.format(labels[2]);
  }

  @Override
  public void razVariable() {
  }

  @Override
  public void setValeur(WDObjet valeur) {
    WDErreurManager.a(MessageFormatter.format(labels[1], getNomType()));
    throw null;
  }

  @Override
  public WDObjet getValeur() {
    WDErreurManager.a(MessageFormatter.format(labels[1], getNomType()));
    throw null;
  }

  @Override
  public void release() {
  }

  @Override
  public int getTypeId() {
    return 2062;
  }

  @Override
  public long size() {
    TokenStrings tokenStrings = token.tokenStrings;
    return tokenStrings.size();
  }

  /** The tokens are given as their texts. */
  @Override
  public Class getValueClass() {
    return WDChaine.class;
  }

  /** Adds a token with this text after the field's last one. */
  @Override
  public void add(WDObjet value) {
    token.tokenStrings.add(value.getString());
  }

  /** Removes the field's tokens. */
  @Override
  public void clear() {
    token.tokenStrings.clear();
  }

  /**
   * Rewrites the array in place, XOR-ing each char with a five-value key chosen by position modulo
   * 5, then passes it to StringDecoder.decode.
   */
  public static String decodeString(char[] chars) {
    int length = chars.length;
    for (int i = 0; i < length; i++) {
      char c = chars[i];
      int slot = i % 5;
      chars[i] = (char) (c ^ (slot == 0 ? 79 : slot == 1 ? 101 : slot == 2 ? 34 : slot == 3 ? 117 : 38));
    }
    return StringDecoder.decode(chars);
  }

  public static char[] encodeString(String string) {
    char[] chars = string.toCharArray();
    // Only a one-char array is changed here, its char XOR-ed with 0x26; longer arrays pass through
    // unchanged.
    if (chars.length == 1) {
      chars[0] ^= 0x26;
    }
    return chars;
  }
}
