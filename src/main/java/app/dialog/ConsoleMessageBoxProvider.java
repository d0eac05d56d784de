/*
 * Text-only MessageBoxProvider that shows no dialogs. Errors and messages go to the standard
 * streams, and interactive requests log a fixed entry from messages. Its showDialog always answers
 * 65536, so MessageBoxProvider.showMessageBox falls through to the print or choice methods here.
 * showError also ends the runtime.
 */
package app.dialog;

import app.crash.report.ErrorReport;
import app.log.Logger;
import app.runtime.AndroidAppRuntime;
import app.ui.window.Event;

import common.text.StringDecoder;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDDate;
import fr.pcsoft.wdjava.core.types.WDHeure;

public class ConsoleMessageBoxProvider extends MessageBoxProvider {
   /**
    * Ten entries, each built once at class load by toXorChars then decodeString. Only indexes 0,
    * 2, 3 and 4 are read in this class.
    */
   public static final String[] messages = {decodeString(toXorChars("")),
         decodeString(toXorChars("")),
         decodeString(toXorChars("")),
         decodeString(toXorChars("")),
         decodeString(toXorChars("")),
         decodeString(toXorChars("")),
         decodeString(toXorChars("")),
         decodeString(toXorChars("")),
         decodeString(toXorChars("")),
         decodeString(toXorChars(""))};

   @Override
   public void showError(ErrorReport report) {
      System.err.println(report.toString());
      // The report is printed first so it reaches stderr before the runtime is terminated with
      // false.
      AndroidAppRuntime.instance.terminate(false);
   }

   // Reverses the XOR masking of the embedded strings.
   public static String decodeString(char[] chars) {
      int length = chars.length;

      // Each char is XORed with a key picked by its index modulo 5. For example, index 7 gives 7 %
      // 5 = 2 and key 62. The array passed in is changed in place before StringDecoder.decode
      // reads it.
      for(int index = 0; length > index; ++index) {
         char current = chars[index];
         int key;
         switch(index % 5) {
         case 0:
            key = 97;
            break;
         case 1:
            key = 10;
            break;
         case 2:
            key = 62;
            break;
         case 3:
            key = 104;
            break;
         default:
            key = 33;
         }

         chars[index] = (char)(current ^ key);
      }

      return StringDecoder.decode(chars);
   }

   /**
    * Only a one-character input is XORed, with 33, before decoding. Arrays of any other length are
    * returned unchanged.
    */
   public static char[] toXorChars(String value) {
      char[] chars = value.toCharArray();
      if(chars.length == 1) {
         chars[0] = (char)(chars[0] ^ 33);
      }

      return chars;
   }

   @Override
   public int showDialog(int type, String message, int defaultButton, Event window) {
      Logger.log(messages[0]);
      // 65536 is the value showMessageBox checks to switch to printError, printLine, printOut,
      // showChoiceDialog, showRetryDialog or askChoice.
      return 65536;
   }

   @Override
   public int showWindowDialog(String title, WDObjet message, String[] buttons, int[] values, int var5, int defaultIndex, int var7, String var8, int var9, int var10) {
      Logger.log(messages[2]);
      // The caller's default choice is returned, so values must have an entry at defaultIndex or
      // this throws ArrayIndexOutOfBoundsException.
      return values[defaultIndex];
   }

   @Override
   public WDDate pickDate(WDDate date, String message) {
      Logger.log(messages[4]);
      // Callers get null rather than a date, because no picker is shown.
      return null;
   }

   @Override
   public WDHeure pickTime(WDHeure time, boolean withSeconds, String message) {
      Logger.log(messages[3]);
      return null;
   }

   @Override
   public void printError(String message) {
      System.err.println(message);
   }

   @Override
   public void printMessage(String message, int type) {
      System.err.println(message);
   }

   @Override
   public boolean confirm(int type, String message) {
      System.err.println(message);
      // The message is printed but the answer is always false.
      return false;
   }

   @Override
   public void printOut(String message) {
      System.out.println(message);
   }

   @Override
   public boolean askChoice(String message, int defaultChoice) {
      Logger.log(messages[0]);
      // Through showMessageBox type 5 this false becomes the result 0.
      return false;
   }

   @Override
   public int showRetryDialog(String message, int defaultChoice) {
      Logger.log(messages[0]);
      // Reached from showMessageBox type 3, which returns this 0 directly.
      return 0;
   }

   @Override
   public void printLine(String message) {
      System.out.println(message);
   }

   @Override
   public int showChoiceDialog(String message, int defaultChoice) {
      Logger.log(messages[0]);
      return 0;
   }
}
