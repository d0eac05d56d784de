package app.bridge2;

import app.text.errors.BridgeFault;

/**
 * Exception thrown by the WLanguage bridge when a bridge-level error occurs.
 * Can carry an additional error code returned by the WLanguage collection.
 */
public class BridgeException extends BridgeFault {
    /** Numeric error code returned by WLanguage. */
    public int code;

    public BridgeException(int code, String message) {
        super(message);
        this.code = code;
    }

    public BridgeException(String message) {
        super(message);
    }

    @Override
    public int getCode() {
        return code;
    }
}
