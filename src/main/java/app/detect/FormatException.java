/*
 * Carries a message plus either a detail string or an integer code; getCode returns 0 unless the
 * (int, String) constructor set the code.
 */
package app.detect;

import app.text.errors.BridgeFault;

public class FormatException extends BridgeFault {
    public int code = 0;

    public FormatException(String message, String detail) {
        super(message, detail);
    }

    @Override
    public final int getCode() {
        return code;
    }

    public FormatException(int code, String message) {
        super(message);

        this.code = code;
    }

    public FormatException(String message) {
        super(message);

    }
}
