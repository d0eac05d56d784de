/*
 * Creates a WDHF engine object. When the context names an analysis asset, it reads that asset's
 * bytes and passes them to the native open call together with a compacted value from the context.
 * After the open attempt it makes sure the application's database directory exists and passes its
 * path to the native directory substitution. Problems are passed to WDErreurManager.a and the
 * engine is still returned. Only a failure to construct WDHF yields null, and a missing native
 * method is rethrown as WDJNIException.
 */
package app.database.hf;

import app.resources.AssetLoader;
import app.messages.MessageFormatter;
import app.calendar.labels.IoUtils;
import app.calendar.labels.StringUtils;
import app.log.Logger;
import app.runtime.AndroidAppRuntime;

import common.text.StringDecoder;

import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.database.hf.WDHF;
import fr.pcsoft.wdjava.database.hf.WDHF_Contexte;
import fr.pcsoft.wdjava.jni.WDJNIException;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class HfAnalysisLoader {
   public static final String[] messages;

   public static WDHF openAnalysis(WDHF_Contexte context) {
      WDHF hf;
      try {
         hf = new WDHF();
      } catch (Throwable e) {
         WDErreurManager.a(e);
         return null;
      }

      String analysisPath = context.i();
      // With no analysis path, the engine is returned unopened and the directory step is skipped.
      if (!StringUtils.isEmpty(analysisPath)) {
         byte[] content = null;
         InputStream stream = AssetLoader.openAsset(analysisPath);
         // A missing asset leaves content null and falls through to the error branch below. So
         // does a read failure, which is also logged with messages[1].
         if (stream != null) {
            try {
               content = IoUtils.readBytes(stream);
            } catch (Exception e) {
               Logger.log(messages[1], e);
            }
         }

         if (content != null) {
            String compactedValue = WDContexte.compact(context.e());
            boolean opened;

            try {
               opened = hf.jniHOuvreAnalyse(hf.c_4, analysisPath, compactedValue, content);
            } catch (UnsatisfiedLinkError e) {
               throw new WDJNIException(WDHF.d_4[106], e);
            }

            // A failed open is reported with the formatted path plus two texts from hf.d, but
            // execution continues to the directory step.
            if (!opened) {
               String message = MessageFormatter.format(messages[0], analysisPath);
               WDErreurManager.a(0, new String[]{message + "\n" + hf.d(1070), hf.d(1089)});
            }

            File directory = AndroidAppRuntime.instance.getDatabaseFile();
            // The directory is created if it is missing, before its path is given to the engine.
            if (!directory.exists()) {
               directory.mkdir();
            }

            String directoryPath = directory.getPath();

            try {
               hf.jniHSubstRep(hf.c_4, "", directoryPath);
            } catch (UnsatisfiedLinkError e) {
               throw new WDJNIException(WDHF.d_4[78], e);
            }
         } else {
            WDErreurManager.a(MessageFormatter.format(messages[0], analysisPath));
         }
      }

      return hf;
   }

   /**
    * Works in place, so the argument array is overwritten. Each char is XORed with one of five
    * keys picked by index modulo 5 (indices 0, 5 and 10 share a key), and the result goes through
    * StringDecoder.decode.
    */
   public static String decodeChars(char[] chars) {
      int length = chars.length;

      for (int index = 0; length > index; ++index) {
         char current = chars[index];
         int position = index % 5;
         char key = (char) (position != 0 ? (position != 1 ? (position != 2 ? (position != 3 ? 71 : 124) : 47) : 82) : 76);
         chars[index] = (char) (current ^ key);
      }

      return StringDecoder.decode(chars);
   }

   /**
    * Only a one-character string is altered here, by a single XOR. Longer strings come back as
    * plain char arrays for decodeChars.
    */
   public static char[] toXorChars(String text) {
      char[] chars = text.toCharArray();
      if (chars.length == 1) {
         chars[0] = (char) (chars[0] ^ 71);
      }

      return chars;
   }

   static {
      // messages[0] is the template formatted with the analysis path when opening fails.
      // messages[1] is the log text for asset read errors.
      messages = (new String[]{decodeChars(toXorChars("")), decodeChars(toXorChars("")) });
   }
}
