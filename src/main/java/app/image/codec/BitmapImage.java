/*
 * Wraps an Android Bitmap as an ImageHandle. It decodes images from a stream or a path, copies
 * them, and encodes them to a byte array or a file as JPEG or PNG. The format string is compared
 * with formats[0] to choose JPEG, and anything else is written as PNG. For JPEG, a bitmap with
 * alpha is first drawn onto an opaque copy, using the background colour when one is set. The
 * format names and error messages come from formats, decoded once at class load.
 */
package app.image.codec;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import app.WindowException;
import app.bitmap.ImageDecoder;
import app.bitmap.ImageOptions;
import app.calendar.labels.IoUtils;
import app.view.ViewHelper;
import app.detect.FileUtil;
import app.error.CodecException;
import app.runtime.AndroidAppRuntime;
import app.messages.MessageFormatter;
import app.ui.color.BackgroundSpec;
import app.ui.color.Color;

import common.text.StringDecoder;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class BitmapImage implements ImageHandle {
   public Bitmap bitmap;
   /**
    * formats[0] selects JPEG, and formats[1] and formats[2] are message templates for the
    * WindowException errors.
    */
   public static final String[] formats = new String[]{decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars(""))};
   /**
    * Used only when flattening an alpha bitmap to JPEG. When it is null, no fill is drawn.
    */
   public BackgroundSpec background = null;

   public static final BitmapImage decode(InputStream stream, int width, int height) {
      ImageOptions options = new ImageOptions();
      options.useDefaults = true;
      try {
         // A CodecException from the defaults is swallowed, so decoding goes ahead with the
         // options as they stand.
         ViewHelper.getInstance().applyDefaults(options, options.useDefaults);
      } catch (CodecException e) {
         // ignored, the options keep their current values
      }

      // Resizing needs both sizes to be positive. For example, 200 by 0 keeps the image's own
      // size.
      if(width > 0 && height > 0) {
         options.targetWidth = width;
         options.targetHeight = height;
         options.resize = true;
      }

      // A null from the decoder makes this method return null rather than an image with no bitmap.
      Bitmap decoded = ImageDecoder.decode(stream, options);
      BitmapImage image;
      if(decoded != null) {
         image = new BitmapImage(decoded);
      } else {
         image = null;
      }

      return image;
   }

   public static final BitmapImage decode(String path, int width, int height) {
      ImageOptions options = new ImageOptions();
      options.useDefaults = true;
      try {
         ViewHelper.getInstance().applyDefaults(options, options.useDefaults);
      } catch (CodecException e) {
         // ignored, the options keep their current values
      }

      if(width > 0 && height > 0) {
         options.targetWidth = width;
         options.targetHeight = height;
         options.resize = true;
      }

      // Same steps as the stream overload, but the path is resolved with the application context
      // from the runtime.
      Bitmap decoded = ImageDecoder.decode(path, options, AndroidAppRuntime.instance.context);
      BitmapImage image;
      if(decoded != null) {
         image = new BitmapImage(decoded);
      } else {
         image = null;
      }

      return image;
   }

   // Reverses the XOR masking of the embedded strings.
   public static String decodeString(char[] chars) {
      int length = chars.length;

      for(int index = 0; length > index; ++index) {
         // Keys 50, 81, 24, 107 and 97 are chosen by index modulo 5 and applied to the passed
         // array in place.
         switch(index % 5) {
         case 0:
            chars[index] = (char)(chars[index] ^ 50);
            break;
         case 1:
            chars[index] = (char)(chars[index] ^ 81);
            break;
         case 2:
            chars[index] = (char)(chars[index] ^ 24);
            break;
         case 3:
            chars[index] = (char)(chars[index] ^ 107);
            break;
         default:
            chars[index] = (char)(chars[index] ^ 97);
         }
      }

      return StringDecoder.decode(chars);
   }

   public final boolean compressTo(OutputStream stream, String format, int quality) {
      if(format.equals(formats[0])) {
         return this.compressJpeg(stream, quality);
      }

      // PNG is lossless, so the 0 quality is ignored by Android's encoder.
      return this.bitmap.compress(Bitmap.CompressFormat.PNG, 0, stream);
   }

   public final boolean compressJpeg(OutputStream stream, int quality) {
      Bitmap target = this.bitmap;
      // An opaque bitmap is compressed as it is. Otherwise a new RGB_565 bitmap with the same size
      // and density receives the image.
      if(target.hasAlpha()) {
         // JPEG has no alpha channel: flatten onto the background colour first
         target = Bitmap.createBitmap(this.bitmap.getWidth(), this.bitmap.getHeight(), Bitmap.Config.RGB_565);
         target.setDensity(this.bitmap.getDensity());
         Canvas canvas = new Canvas(target);
         if(this.background != null) {
            canvas.drawColor(((Color)this.background).argb);
         }

         canvas.drawBitmap(this.bitmap, 0.0F, 0.0F, null);
      }

      // Quality is clamped to 0..100. For example, 150 becomes 100 and -5 becomes 0.
      return target.compress(Bitmap.CompressFormat.JPEG, Math.min(100, Math.max(0, quality)), stream);
   }

   public final int scaleDensity(int value) {
      // Scales by density over 160 and truncates the result. For example, value 10 at density 320
      // gives 20.
      return (int)(value * (this.bitmap.getDensity() / 160.0F));
   }

   public static char[] toXorChars(String value) {
      char[] chars = value.toCharArray();
      // Only a one-character input is XORed, with 97.
      if(chars.length == 1) {
         chars[0] = (char)(chars[0] ^ 97);
      }

      return chars;
   }

   public ImageHandle copy() {
      Bitmap copied = null;
      if(null != this.bitmap) {
         // The copy is mutable and keeps the source config. A null bitmap gives an image whose
         // bitmap is also null.
         copied = this.bitmap.copy(this.bitmap.getConfig(), true);
      }

      BitmapImage image = new BitmapImage(copied);
      // The background object is shared with the copy, not duplicated.
      image.background = this.background;
      return image;
   }

   public byte[] encodeToBytes(int quality, int flags, String format) {
      if(this.bitmap == null) {
         throw new WindowException(MessageFormatter.format(formats[1], ""));
      }

      ByteArrayOutputStream stream = null;
      try {
         stream = new ByteArrayOutputStream();
         // A failed compression returns null, while a missing bitmap throws above.
         if(!this.compressTo(stream, format, quality)) {
            return null;
         }

         return stream.toByteArray();
      } finally {
         IoUtils.closeQuietly(stream);
      }
   }

   /**
    * Returns whether the image was written. On any failure the file at path is deleted and errors
    * from that deletion are ignored. The resolved file is registered with ImageDecoder only on
    * success.
    */
   public boolean save(String path, int quality, int flags, String extension) {
      if(this.bitmap == null) {
         throw new WindowException(MessageFormatter.format(formats[1], path));
      }

      boolean saved = false;
      FileOutputStream stream = null;
      try {
         if(path == null) {
            path = "";
         }

         // The extension is appended only when the path has no dot anywhere. For example, "photo"
         // with ".png" becomes "photo.png", while "a.b/photo" is kept as it is.
         if(path.indexOf('.') == -1) {
            path = path + "" + extension;
         }

         File file = FileUtil.resolveFile(path);
         stream = new FileOutputStream(file);
         // Unlike compressTo, the choice here uses the extension argument, so its value must equal
         // formats[0] to get JPEG.
         if(extension.equals(formats[0])) {
            saved = this.compressJpeg(stream, quality);
         } else {
            saved = this.bitmap.compress(Bitmap.CompressFormat.PNG, 0, stream);
         }

         if(saved) {
            ImageDecoder.getInstance().registerFile(file.getPath(), 1, 0);
         }
      } catch (FileNotFoundException e) {
         // A file that cannot be opened is reported as a WindowException, formatted with
         // formats[2] and the path.
         throw new WindowException(MessageFormatter.format(formats[2], path), e.getMessage());
      } finally {
         IoUtils.closeQuietly(stream);
         if(!saved) {
            try {
               FileUtil.resolveFile(path).delete();
            } catch (Exception e) {
               // the partial file may already be gone
            }
         }
      }

      return saved;
   }

   public BitmapImage(Bitmap bitmap) {
      this.bitmap = bitmap;
   }
}
