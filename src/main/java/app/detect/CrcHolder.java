/*
 * Gives each thread its own CRC32, created on first get().
 */
package app.detect;

import java.util.zip.CRC32;

public final class CrcHolder extends ThreadLocal {
    @Override
    public Object initialValue() {
        return new CRC32();
    }
}
