/*
 * Abstract base for message boxes, choice prompts, date and time pickers, and error reports.
 * getInstance lazily creates one shared instance from WDMsgBoxManagerImpl and falls back to
 * ConsoleMessageBoxProvider if that fails. showMessageBox maps a box type onto showDialog. When
 * showDialog answers 65536, it falls back to the text-only methods subclasses provide. Titles and
 * labels are decoded once at class load and depend on whether the default client mode is SERVICE.
 */
package app.dialog;

import app.calendar.labels.DeviceHelper;
import app.calendar.labels.StringUtils;
import app.crash.report.ErrorReport;
import app.log.Logger;
import app.runtime.AndroidAppRuntime;
import app.runtime.ClientMode;
import app.ui.window.Event;

import common.text.StringDecoder;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDDate;
import fr.pcsoft.wdjava.core.types.WDHeure;
import fr.pcsoft.wdjava.ui.dialogue.WDMsgBoxManagerImpl;

public abstract class MessageBoxProvider {
   public static final String appTitle;
   public static final String defaultTitle;
   /**
    * Stays null until getInstance first runs, and after that is reused by every call.
    */
   public static MessageBoxProvider instance;
   public static String implClassName;
   /**
    * Three decoded entries. labels[0] is the log message used when the implementation cannot be
    * created.
    */
   public static final String[] labels;

   static {
      String[] values = new String[3];
      decodeString(toXorChars(""));
      decodeString(toXorChars(""));
      decodeString(toXorChars(""));
      values[0] = decodeString(toXorChars(""));
      values[1] = decodeString(toXorChars(""));
      values[2] = decodeString(toXorChars(""));
      labels = values;
      String title;
      // The two titles each have a SERVICE and a non-SERVICE variant, picked by the device's
      // default mode at class load.
      if(DeviceHelper.getDefaultMode() == ClientMode.SERVICE) {
         title = decodeString(toXorChars(""));
      } else {
         title = decodeString(toXorChars(""));
      }

      defaultTitle = title;
      if(DeviceHelper.getDefaultMode() == ClientMode.SERVICE) {
         title = decodeString(toXorChars(""));
      } else {
         title = decodeString(toXorChars(""));
      }

      appTitle = title;
      implClassName = decodeString(toXorChars(""));
      instance = null;
   }

   /**
    * Uses the app name when there is one. Otherwise it uses the window title, but only outside
    * SERVICE mode and only for a non-null, created window. In every other case it returns an empty
    * string.
    */
   public String getDialogTitle(Event window) {
      String title = AndroidAppRuntime.instance.getAppName();
      if(title == null) {
         if(DeviceHelper.getDefaultMode() != ClientMode.SERVICE && window != null && window.isFenetreCree()) {
            title = window.getTitreFenetre();
         } else {
            title = "";
         }
      }

      return title;
   }

   // Reverses the XOR masking of the embedded strings.
   public static String decodeString(char[] chars) {
      // Works like the console subclass, but with keys 2, 39, 121, 115 and 118 by index modulo 5.
      // For example, index 6 gives 6 % 5 = 1 and key 39. The array is overwritten in place.
      int length = chars.length;

      for(int index = 0; length > index; ++index) {
         char current = chars[index];
         int key;
         switch(index % 5) {
         case 0:
            key = 2;
            break;
         case 1:
            key = 39;
            break;
         case 2:
            key = 121;
            break;
         case 3:
            key = 115;
            break;
         default:
            key = 118;
         }

         chars[index] = (char)(current ^ key);
      }

      return StringDecoder.decode(chars);
   }

   /**
    * Only a one-character input is XORed, with 118. Arrays of other lengths pass through
    * unchanged.
    */
   public static char[] toXorChars(String value) {
      char[] chars = value.toCharArray();
      if(chars.length == 1) {
         chars[0] = (char)(chars[0] ^ 118);
      }

      return chars;
   }

   // Loads the configured implementation, falling back to the console one.
   public static synchronized MessageBoxProvider getInstance() {
      if(instance == null) {
         try {
            // The assignment compiles only because WDMsgBoxManagerImpl extends this class. Any
            // exception from creating it is logged, and the console provider is used instead.
            instance = WDMsgBoxManagerImpl.class.newInstance();
         } catch (Exception e) {
            Logger.log(labels[0], e);
            instance = new ConsoleMessageBoxProvider();
         }
      }

      return instance;
   }

   public abstract int showDialog(int type, String message, int defaultButton, Event window);

   /**
    * Returns 1 for types 0, 1, 4 and 1111. Type 2 gives 1 or 0. Type 3 gives 1, 0 or 2. Type 5
    * gives 1 or 0. Any other type gives -1. A showDialog result of 65536 sends types 2, 3 and 5 to
    * showChoiceDialog, showRetryDialog and askChoice instead.
    */
   public final int showMessageBox(int type, String message, String[] details, int defaultButton) {
      if(details != null && details.length > 0) {
         // Details are joined with no separator and appended after a newline. For example, "Err"
         // with {"a","b"} becomes "Err\nab".
         message = message + "\n" + StringUtils.join(details, "");
      }

      if(type != 0) {
         if(type == 1) {
            if(this.showDialog(1, message, 1, null) == 65536) {
               this.printError(message);
            }

            return 1;
         }

         if(type == 2) {
            int choice;
            // A defaultButton of 0 gives choice 1 and any other value gives choice 0. showDialog
            // receives choice + 1, so 2 or 1.
            if(defaultButton != 0) {
               choice = 0;
            } else {
               choice = 1;
            }

            int result = this.showDialog(2, message, choice + 1, null);
            // Result 6 returns 1. Result 65536 defers to showChoiceDialog with the same choice.
            // Any other result returns 0.
            if(result != 6) {
               if(result != 65536) {
                  return 0;
               }

               return this.showChoiceDialog(message, choice);
            }

            return 1;
         }

         if(type == 3) {
            int choice;
            // Choice is 1 for defaultButton 0, 2 for defaultButton 2, and 0 otherwise. For
            // example, defaultButton 2 passes 3 to showDialog.
            if(defaultButton != 0) {
               if(defaultButton != 1 && defaultButton == 2) {
                  choice = 2;
               } else {
                  choice = 0;
               }
            } else {
               choice = 1;
            }

            int result = this.showDialog(3, message, choice + 1, null);
            // Result 6 returns 1 and result 7 returns 0. Result 65536 returns whatever
            // showRetryDialog gives, and anything else returns 2.
            if(result != 6) {
               if(result != 7) {
                  if(result != 65536) {
                     return 2;
                  }

                  return this.showRetryDialog(message, choice);
               }

               return 0;
            }

            return 1;
         }

         if(type == 4) {
            if(this.showDialog(4, message, 1, null) == 65536) {
               this.printLine(message);
            }

            return 1;
         }

         if(type == 5) {
            int choice;
            if(defaultButton != 0) {
               choice = 0;
            } else {
               choice = 1;
            }

            int result = this.showDialog(5, message, choice + 1, null);
            // Type 5 treats result 1, not 6, as a yes.
            if(result != 1) {
               if(result != 65536) {
                  return 0;
               }

               return this.askChoice(message, choice) ? 1 : 0;
            }

            return 1;
         }

         // Type 1111 leaves this chain and shares the plain type 0 display below. Other unknown
         // types return -1 without showing anything.
         if(type != 1111) {
            return -1;
         }
      }

      // Here a 65536 answer prints the message to standard output instead of showing it.
      if(this.showDialog(0, message, 1, null) == 65536) {
         this.printOut(message);
      }

      return 1;
   }

   public abstract int showWindowDialog(String title, WDObjet message, String[] buttons, int[] values, int var5, int defaultIndex, int var7, String var8, int var9, int var10);

   public abstract WDDate pickDate(WDDate date, String message);

   public abstract WDHeure pickTime(WDHeure time, boolean withSeconds, String message);

   public abstract void showError(ErrorReport report);

   public abstract void printError(String message);

   public abstract void printMessage(String message, int type);

   public abstract boolean confirm(int type, String message);

   public abstract void printOut(String message);

   public abstract boolean askChoice(String message, int defaultChoice);

   public abstract int showRetryDialog(String message, int defaultChoice);

   public abstract void printLine(String message);

   public abstract int showChoiceDialog(String message, int defaultChoice);
}
