package app.calendar.labels;

import fr.pcsoft.wdjava.jni.WDJNIException;
import fr.pcsoft.wdjava.jni.WDJNIHelper;

import java.io.IOException;
import java.io.InputStream;

public final class JniInputStream extends InputStream {

    /**
     * The JNI handle of this stream.
     */
    public long handle;

    /**
     * Creates a new stream instance and associates it with the given JNI handle.
     */
    public JniInputStream(long handle) {
        this.handle = handle;
    }

    /**
     * Reads a single byte from this stream.
     *
     * @return the byte read from the stream or -1 if the end of the stream
     *         has been reached.
     * @throws IOException if an I/O exception occurs.
     */
    @Override
    public int read() throws IOException {
        byte[] data = new byte[1];

        return (read(data, 0, 1) != -1) ? data[0] & 0xFF : -1;
    }

    /**
     * Reads a sequence of bytes from this stream.
     *
     * @param data       the buffer that receives the data.
     * @param offset        the offset in the buffer array to store the data.
     * @param size the maximum size to read.
     * @return the number of bytes read or -1 if the end of the stream
     *         has been reached.
     * @throws IOException if an I/O exception occurs.
     */
    @Override
    public int read(byte[] data, int offset, int size) throws IOException {
        try {
            int nread = WDJNIHelper.a(handle, data, offset, size);

            // If there was no data available then we need to tell the caller that we
            // have reached the end of data.
            if (nread == 0) {
                return -1;
            }

            return nread;

        } catch (WDJNIException e) {
            throw new IOException(e.getMessage());
        }
    }

}
