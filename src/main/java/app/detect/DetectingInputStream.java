package app.detect;

import java.io.IOException;
import java.io.InputStream;
import java.io.PushbackInputStream;

/**
 * InputStream wrapper that detects a byte-order mark at the start of the
 * wrapped stream and pushes the inspected bytes back.
 */
public class DetectingInputStream extends InputStream {

    /**
     * The actual type of the wrapped content, or null if an
     * unknown signature
     */
    public final FileType detectedType;

    /**
     * The PushbackInputStream used to wrap the InputStream
     */
    public final PushbackInputStream pushback;

    /**
     * Closed flag; not updated by close()
     */
    public boolean closed = false;

    /**
     * Create a new DetectingInputStream wrapping the given
     * input stream and detect its type from the first bytes.
     *
     * @param stream the InputStream to wrap
     */
    public DetectingInputStream(final InputStream stream) {
        try {
            pushback = new PushbackInputStream(stream, FileType.maxSignatureLength);

            byte signature[] = new byte[FileType.maxSignatureLength];
            final int numRead = pushback.read(signature);

            FileType type = null;
            switch (numRead) {
                case 4:
                    if (FileType.UTF32_BOM.matches(signature)) {
                        type = FileType.UTF32_BOM;
                        break;
                    }
                    if (FileType.UTF32_ALT_BOM.matches(signature)) {
                        type = FileType.UTF32_ALT_BOM;
                        break;
                    }

                // Fall-through
                case 3:
                    if (FileType.UTF8_BOM.matches(signature)) {
                        type = FileType.UTF8_BOM;
                        break;
                    }

                // Fall-through: check the encoding marker
                case 2:
                    if (FileType.UTF16_LE_BOM.matches(signature)) {
                        type = FileType.UTF16_LE_BOM;
                        break;
                    }
                    if (FileType.UTF16_BOM.matches(signature)) {
                        type = FileType.UTF16_BOM;
                        break;
                    }
                    break;

                default:
                    type = null;
            }
            detectedType = type;

            // Unread the bytes read using the pushback stream.
            if (numRead > 0)
                pushback.unread(signature, 0, numRead);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public int available() throws IOException {
        return pushback.available();
    }

    @Override
    public void close() throws IOException {
        pushback.close();
    }

    @Override
    public boolean markSupported() {
        return pushback.markSupported();
    }

    @Override
    public synchronized void mark(int readLimit) {
        pushback.mark(readLimit);
    }

    @Override
    public synchronized void reset() throws IOException {
        pushback.reset();
    }

    @Override
    public int read() throws IOException {
        return pushback.read();
    }

    @Override
    public int read(byte bytes[]) throws IOException {
        return pushback.read(bytes, 0, bytes.length);
    }

    @Override
    public int read(byte bytes[], int off, int len) throws IOException {
        return pushback.read(bytes, off, len);
    }

    @Override
    public long skip(long n) throws IOException {
        return pushback.skip(n);
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
