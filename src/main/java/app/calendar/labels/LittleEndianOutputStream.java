package app.calendar.labels;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

public final class LittleEndianOutputStream extends FilterOutputStream implements DataSink {

  public byte[] buffer = new byte[8];

  public LittleEndianOutputStream(OutputStream out, int length, int type) throws IOException {
    super(out);
    if (length >= 0) {
      int size = length + 8;
      writeInt(size);
    }
    writeInt(type);
  }

  @Override
  public final void writeByte(int value) throws IOException {
    out.write(value);
  }

  @Override
  public final void writeBoolean(boolean value) throws IOException {
    writeByte(value ? 1 : 0);
  }

  @Override
  public final void writeInt(int value) throws IOException {
    out.write(value & 0xFF);
    out.write((value >>> 8) & 0xFF);
    out.write((value >>> 16) & 0xFF);
    out.write((value >>> 24) & 0xFF);
  }

  @Override
  public final void writeDouble(double value) throws IOException {
    long bits = Double.doubleToLongBits(value);
    buffer[0] = (byte) bits;
    buffer[1] = (byte) (bits >>> 8);
    buffer[2] = (byte) (bits >>> 16);
    buffer[3] = (byte) (bits >>> 24);
    buffer[4] = (byte) (bits >>> 32);
    buffer[5] = (byte) (bits >>> 40);
    buffer[6] = (byte) (bits >>> 48);
    buffer[7] = (byte) (bits >>> 56);
    out.write(buffer, 0, 8);
  }

  @Override
  public final boolean writeUtf8(String value, int maxbytes) throws IOException {
    byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
    int length = bytes.length;

    boolean fullyWritten = true;
    if (maxbytes > 0 && length > maxbytes) {
      length = maxbytes;
      // Truncates to the maximum number of bytes, possibly in the middle of a character.
      byte[] truncatedBytes = new byte[length];
      System.arraycopy(bytes, 0, truncatedBytes, 0, length);
      bytes = truncatedBytes;
      fullyWritten = false;
    }

    writeInt(length);
    write(bytes);
    return fullyWritten;
  }
}
