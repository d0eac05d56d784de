package app.calendar.labels;

import java.io.IOException;

/** A destination of binary values, written little-endian (see LittleEndianOutputStream). */
public interface DataSink {

  void writeByte(int value) throws IOException;

  void writeBoolean(boolean value) throws IOException;

  void writeInt(int value) throws IOException;

  void writeDouble(double value) throws IOException;

  /** Writes the UTF-8 bytes of the text, cut to maxbytes when positive; false when cut. */
  boolean writeUtf8(String value, int maxbytes) throws IOException;
}
