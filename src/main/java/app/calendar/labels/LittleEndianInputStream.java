package app.calendar.labels;

import app.text.TextConverter;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.FilterInputStream;
import java.io.IOException;

import common.text.StringDecoder;

public final class LittleEndianInputStream extends FilterInputStream {

  public byte[] buffer = new byte[8];
  public static final String charset = decode(toCharBuffer(""));

  public LittleEndianInputStream(byte[] data) throws IOException {
    super(new ByteArrayInputStream(data));
    skip(8);
  }

  public byte readByte() throws IOException {
    int b = 0;

    try
    {
      b = in.read();
      if (b < 0) throw new EOFException();
    }
    catch(IOException e){ throw e;};


    return (byte) b;
  }

  public int readInt() throws IOException {
    readFully(buffer, 0, 4);
    return (buffer[0] & 255) + ((buffer[1] & 255) << 8) + ((buffer[2] & 255) << 16) + ((buffer[3] & 255) << 24);
  }

  public final double readDouble() throws IOException {
    readFully(buffer, 0, 8);
    long result = (buffer[0] & 0xFFL) + ((buffer[1] & 0xFFL) << 8) + ((buffer[2] & 0xFFL) << 16) +
                  ((buffer[3] & 0xFFL) << 24) + ((buffer[4] & 0xFFL) << 32) + ((buffer[5] & 0xFFL) << 40) +
                  ((buffer[6] & 0xFFL) << 48) + ((buffer[7] & 0xFFL) << 56);
    return Double.longBitsToDouble(result);
  }

  public final String readString() throws IOException {


    try
    {


      ByteArrayOutputStream out = new ByteArrayOutputStream();
      int c;
      while ((c = read()) > 0) {
        out.write(c);
      }
      return TextConverter.decodeString(out.toByteArray(), charset);
    }
    catch(IOException e){ throw e;}
  }

  public void readFully(byte[] buffer, int offset, int length) throws IOException {

     if (length >= 0) {
        while (offset < length) {
          int count = in.read(buffer, offset, length - offset);
          if (count >= 0) {
            offset += count;
          } else {
            throw new EOFException();
          }
        }
     }
  else {
    throw new IndexOutOfBoundsException();
  }

  }

    private static String decode(char[] chars)
    {
      for(int i = 0, max = chars.length; max > i; i++)
      {
        chars[i] ^= ( i % 5 != 0 ? ( i % 5 != 1 ? (  i % 5 != 2 ? (i % 5 != 3 ? 'A' : '\u001c') : 'w') : '\u0014') : 'E');
      }

      return StringDecoder.decode(chars);
    }


  private static char[] toCharBuffer( String value)
  {
    char[] c = value.toCharArray();
    if (c.length == 1)
    {
      c[0] ^= 'A';
    }
    return c;
  }

}
