package app.calendar.labels;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PushbackInputStream;

import app.resources.AssetLoader;
import app.messages.MessageFormatter;
import app.text.Callback;
import app.detect.DetectingInputStream;
import app.detect.FileType;
import app.detect.FileUtil;
import app.detect.FormatException;
import app.log.Logger;
import common.text.StringDecoder;

/**
 * Utility methods for work with IO.
 */
public class IoUtils {
  public static final String[] strings = new String[] {
      decodeString(prepareChars("")),
      decodeString(prepareChars("")),
      decodeString(prepareChars("")),
      decodeString(prepareChars("")),
      decodeString(prepareChars("")),
  };
  public static String decodeString(char[] cc) {
    int l=cc.length;
    for (int i=0;l>i;i++) {
      char c = cc[i];
      switch (i%5) {
      case 0: c ^= 0x6a; break;
      case 1: c ^= 0x60; break;
      case 2: c ^= 0x14; break;
      case 3: c ^= 0x73; break;
      case 4: c ^= 0x5f; break;
      }
      cc[i] = c;
    }
    return StringDecoder.decode(cc);
  }
  public static char[] prepareChars(String str) {
    char[] cx = str.toCharArray();
    if (cx.length == 1) { cx[0] ^= 0x5f; }
    return cx;
  }


  /**
   * Close a resource, logging a failure to close.
   *
   * @param cloCloseable resource to close, may be null.
   */
  public static final void closeQuietly(final Closeable cloCloseable) {
    if (cloCloseable == null) {
      return;
    }

    try {
      cloCloseable.close();
    } catch (final IOException clo) {
      Logger.log(strings[4], clo);
    }
  }

  /**
   * Copy all bytes from the input stream to the target file.
   *
   * @param ioInputStream data to copy to the file.
   * @param fileTarget where to copy data.
   */
  public static final void copyToFile(final InputStream ioInputStream, final File fileTarget) {
    try {
      BufferedOutputStream buffOutputStream = null;
      try {
        buffOutputStream = new BufferedOutputStream(new FileOutputStream(fileTarget));

        int  iRead = 0;
        final int  iBuffSize = 4092;
        final byte barrBuff[] = new byte[iBuffSize];

        while ((iRead = ioInputStream.read(barrBuff)) >= 0) {
          buffOutputStream.write(barrBuff, 0, iRead);
        }

        buffOutputStream.flush();
      } finally {
        IoUtils.closeQuietly(ioInputStream);
        IoUtils.closeQuietly(buffOutputStream);
      }
    } catch (final IOException ioException) {
      throw sneakyThrow(ioException);
    }
  }

  /**
   * Read all bytes from the input stream.
   *
   * @param ioInputStream stream to read; it is closed afterwards.
   * @return the bytes read.
   */
  public static final byte[] readBytes(final InputStream ioInputStream) {
    ByteArrayOutputStream bao = null;
    try {
      bao = new ByteArrayOutputStream(ioInputStream.available());

      int  iRead = 0;
      final int  iBuffSize = 4092;
      final byte barrBuff[] = new byte[iBuffSize];

      while ((iRead = ioInputStream.read(barrBuff)) >= 0) {
        bao.write(barrBuff, 0, iRead);
      }

      return bao.toByteArray();
    } catch (final IOException ioException) {
      throw sneakyThrow(ioException);
    } finally {
      IoUtils.closeQuietly(ioInputStream);
    }
  }

  /**
   * Open a stream for a file or a path, looking the path up as an asset first.
   *
   * @param objInput a file or an object whose string form is the path.
   * @param typeCallback if not null, receives the detected file type.
   * @return the opened stream.
   */
  public static final InputStream openStream(final Object objInput, final Callback<FileType> typeCallback) {
    File fileInput = null;
    InputStream ioInputStream = null;
    String strPath = null;

    try {
      if (objInput instanceof File) {
        fileInput = (File) objInput;
        strPath = fileInput.getPath();
      } else {
        strPath = objInput.toString();

        ioInputStream = AssetLoader.openAsset(strPath);
        if (ioInputStream == null) {
          fileInput = FileUtil.resolveFile(strPath);
        }
      }

      if (fileInput != null) {
        if (fileInput.exists()) {
          long   iFileSize = fileInput.length();

          if (iFileSize > Integer.MAX_VALUE) {
            throw sneakyThrow(new FormatException(strings[1]));
          } else if (iFileSize <= 0) {
            iFileSize = 1;
          }

          ioInputStream = new BufferedInputStream(new FileInputStream(fileInput),
              iFileSize > 8192 ? 8192 : (int) iFileSize);
        } else {
          throw sneakyThrow(new FormatException(MessageFormatter.format(strings[2],
              fileInput.toString()), MessageFormatter.format(strings[0])));
        }
      }

      if (typeCallback != null) {
        final DetectingInputStream detectingIn = new DetectingInputStream(ioInputStream);
        ioInputStream = detectingIn;
        if (!detectingIn.closed && (detectingIn.detectedType != null)) {
          final PushbackInputStream pushIn = detectingIn.pushback;
          final byte signature[] = detectingIn.detectedType.signature;
          final byte skipBuff[] = new byte[signature.length];
          System.arraycopy(signature, 0, skipBuff, 0, signature.length);
          pushIn.skip(skipBuff.length);
          detectingIn.closed = true;
        }
        typeCallback.onResult(detectingIn.detectedType);
      }

    } catch (IOException ioException) {
      throw sneakyThrow(new FormatException(MessageFormatter.format(strings[3], strPath),
          ioException.getMessage()));
    }

    return ioInputStream;
  }

  /**
   * Rethrows a checked exception without declaring it.
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
    throw (T) thrown;
  }

}
