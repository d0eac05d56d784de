package app.wd.types;

import app.messages.MessageFormatter;
import common.text.StringDecoder;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;

import java.util.UUID;
import java.util.regex.Pattern;

public final class UuidParser {
   public static final String messageKey = decode(toObfuscatedChars("")) ;
   public static final Pattern hyphenatedPattern =
      Pattern.compile(decode(toObfuscatedChars(""))) ;
   public static final Pattern plainPattern =
      Pattern.compile(decode(toObfuscatedChars(""))) ;
   public static final Pattern bracedPattern =
      Pattern.compile(decode(toObfuscatedChars(""))) ;

   public static char[] toObfuscatedChars(final String s) {
      final char[] chars = s.toCharArray();
      if ( chars.length == 1 )
         chars[0] = (char)(chars[0] ^ 0x45);
      return chars;
   }

   public static String decode(final char[] chars) {
      for ( int i = 0, len = chars.length; len > i; i++ )
         chars[i] = (char)(chars[i] ^ (
            i % 5 == 0 ? 51 :
            i % 5 == 1 ? 98 :
            i % 5 == 2 ? 101 :
            i % 5 == 3 ? 84 :
            69
         ));
      return StringDecoder.decode(chars);
   }

   public static UUID parseUuid(final String s) {
      final String realInput;
      if ( plainPattern.matcher(s).matches() ) {
         // The input is a string without any dashes. We must add the dashes
         // manually, using a StringBuilder:
         realInput = new StringBuilder(s)
            .insert(8, '-').insert(13, '-').insert(18, '-').insert(23, '-')
            .toString();
      } else {
         if ( hyphenatedPattern.matcher(s).matches() ) {
            // The input already has the hyphenated format; just use the
            // input as-is:
            realInput = s;
         } else {
            if ( bracedPattern.matcher(s).matches() ) {
               // The input has the braced format. We must strip off the braces:
               realInput = s.substring(1, s.length() - 1);
            } else {
               // None of the acceptable formats matched; we should not accept
               // this input:
               WDErreurManager.a(MessageFormatter.format(messageKey));
               return null;
            }
         }
      }
      // We can use the UUID.fromString method to create the resulting UUID
      // instance:
      return UUID.fromString(realInput);
   }
}
