/*
 * An NFC failure that carries an integer code along with the message. getCode returns the code,
 * and the message-only constructor leaves it at -1.
 */
package app.nfc;

import app.text.errors.BridgeFault;

public class NfcException extends BridgeFault {

  public int code = -1;

  public NfcException(String message) {
    super(message);
  }
  public NfcException(String message, int code) {
    super(message);
    this.code = code;
  }
  public NfcException(String message, String detail, int code) {
    super(message, detail);
    this.code = code;
  }

  @Override
  public final int getCode() {
    return this.code;
  }
}
