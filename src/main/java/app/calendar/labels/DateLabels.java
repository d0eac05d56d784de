/*
 * Builds a table of label strings and two lookup maps during class initialization, each string
 * produced by unscramble applied to the array from toXorChars. getDayName and getMonthName turn a
 * 1-based number into a display name, preferring a list read from the current language settings
 * and falling back to fixed labelTable entries. createDate uses another labelTable entry when
 * reporting a bad month, and the remaining static helpers convert day numbers, shift values to
 * zero-based and format the gap between two date-times. The methods share only the static tables,
 * which are filled before any static method can be called from outside.
 */
package app.calendar.labels;

import app.text.TextConverter;
import app.text.objects.WDObjectFactory;
import app.messages.MessageFormatter;
import platform.resources.messages.context.ContextHolder;
import common.text.StringDecoder;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.WDDate;
import fr.pcsoft.wdjava.core.types.WDDateHeure;
import fr.pcsoft.wdjava.core.types.WDDuree;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

/**
 * Static holder with no instance state; every member is static and the tables are built once, when
 * the class is first initialized.
 */
public class DateLabels
{
  /**
   * Holds 283 entries, indexed 0 to 282 as the inline markers show. getDayName reads 221 to 227,
   * createDate reads 230 and getMonthName reads 246 to 257, so changing the order or count of
   * entries shifts which text those methods return.
   */
  public static final String[] labelTable = new String[] {
    //0
    unscramble(toXorChars("")),
    //1
    unscramble(toXorChars("")),
    //2
    unscramble(toXorChars("")),
    //3
    unscramble(toXorChars("")),
    //4
    unscramble(toXorChars("")),
    //5
    unscramble(toXorChars("")),
    //6
    unscramble(toXorChars("")),
    //7
    unscramble(toXorChars("")),
    //8
    unscramble(toXorChars("")),
    //9
    unscramble(toXorChars("")),
    //10
    unscramble(toXorChars("")),
    //11
    unscramble(toXorChars("")),
    //12
    unscramble(toXorChars("")),
    //13
    unscramble(toXorChars("")),
    //14
    unscramble(toXorChars("")),
    //15
    unscramble(toXorChars("")),
    //16
    unscramble(toXorChars("")),
    //17
    unscramble(toXorChars("")),
    //18
    unscramble(toXorChars("")),
    //19
    unscramble(toXorChars("")),
    //20
    unscramble(toXorChars("")),
    //21
    unscramble(toXorChars("")),
    //22
    unscramble(toXorChars("")),
    //23
    unscramble(toXorChars("")),
    //24
    unscramble(toXorChars("")),
    //25
    unscramble(toXorChars("")),
    //26
    unscramble(toXorChars("")),
    //27
    unscramble(toXorChars("")),
    //28
    unscramble(toXorChars("")),
    //29
    unscramble(toXorChars("")),
    //30
    unscramble(toXorChars("")),
    //31
    unscramble(toXorChars("")),
    //32
    unscramble(toXorChars("")),
    //33
    unscramble(toXorChars("")),
    //34
    unscramble(toXorChars("")),
    //35
    unscramble(toXorChars("")),
    //36
    unscramble(toXorChars("")),
    //37
    unscramble(toXorChars("")),
    //38
    unscramble(toXorChars("")),
    //39
    unscramble(toXorChars("")),
    //40
    unscramble(toXorChars("")),
    //41
    unscramble(toXorChars("")),
    //42
    unscramble(toXorChars("")),
    //43
    unscramble(toXorChars("")),
    //44
    unscramble(toXorChars("")),
    //45
    unscramble(toXorChars("")),
    //46
    unscramble(toXorChars("")),
    //47
    unscramble(toXorChars("")),
    //48
    unscramble(toXorChars("")),
    //49
    unscramble(toXorChars("")),
    //50
    unscramble(toXorChars("")),
    //51
    unscramble(toXorChars("")),
    //52
    unscramble(toXorChars("")),
    //53
    unscramble(toXorChars("")),
    //54
    unscramble(toXorChars("")),
    //55
    unscramble(toXorChars("")),
    //56
    unscramble(toXorChars("")),
    //57
    unscramble(toXorChars("")),
    //58
    unscramble(toXorChars("")),
    //59
    unscramble(toXorChars("")),
    //60
    unscramble(toXorChars("")),
    //61
    unscramble(toXorChars("")),
    //62
    unscramble(toXorChars("")),
    //63
    unscramble(toXorChars("")),
    //64
    unscramble(toXorChars("")),
    //65
    unscramble(toXorChars("")),
    //66
    unscramble(toXorChars("")),
    //67
    unscramble(toXorChars("")),
    //68
    unscramble(toXorChars("")),
    //69
    unscramble(toXorChars("")),
    //70
    unscramble(toXorChars("")),
    //71
    unscramble(toXorChars("")),
    //72
    unscramble(toXorChars("")),
    //73
    unscramble(toXorChars("")),
    //74
    unscramble(toXorChars("")),
    //75
    unscramble(toXorChars("")),
    //76
    unscramble(toXorChars("")),
    //77
    unscramble(toXorChars("")),
    //78
    unscramble(toXorChars("")),
    //79
    unscramble(toXorChars("")),
    //80
    unscramble(toXorChars("")),
    //81
    unscramble(toXorChars("")),
    //82
    unscramble(toXorChars("")),
    //83
    unscramble(toXorChars("")),
    //84
    unscramble(toXorChars("")),
    //85
    unscramble(toXorChars("")),
    //86
    unscramble(toXorChars("")),
    //87
    unscramble(toXorChars("")),
    //88
    unscramble(toXorChars("")),
    //89
    unscramble(toXorChars("")),
    //90
    unscramble(toXorChars("")),
    //91
    unscramble(toXorChars("")),
    //92
    unscramble(toXorChars("")),
    //93
    unscramble(toXorChars("")),
    //94
    unscramble(toXorChars("")),
    //95
    unscramble(toXorChars("")),
    //96
    unscramble(toXorChars("")),
    //97
    unscramble(toXorChars("")),
    //98
    unscramble(toXorChars("")),
    //99
    unscramble(toXorChars("")),
    //100
    unscramble(toXorChars("")),
    //101
    unscramble(toXorChars("")),
    //102
    unscramble(toXorChars("")),
    //103
    unscramble(toXorChars("")),
    //104
    unscramble(toXorChars("")),
    //105
    unscramble(toXorChars("")),
    //106
    unscramble(toXorChars("")),
    //107
    unscramble(toXorChars("")),
    //108
    unscramble(toXorChars("")),
    //109
    unscramble(toXorChars("")),
    //110
    unscramble(toXorChars("")),
    //111
    unscramble(toXorChars("")),
    //112
    unscramble(toXorChars("")),
    //113
    unscramble(toXorChars("")),
    //114
    unscramble(toXorChars("")),
    //115
    unscramble(toXorChars("")),
    //116
    unscramble(toXorChars("")),
    //117
    unscramble(toXorChars("")),
    //118
    unscramble(toXorChars("")),
    //119
    unscramble(toXorChars("")),
    //120
    unscramble(toXorChars("")),
    //121
    unscramble(toXorChars("")),
    //122
    unscramble(toXorChars("")),
    //123
    unscramble(toXorChars("")),
    //124
    unscramble(toXorChars("")),
    //125
    unscramble(toXorChars("")),
    //126
    unscramble(toXorChars("")),
    //127
    unscramble(toXorChars("")),
    //128
    unscramble(toXorChars("")),
    //129
    unscramble(toXorChars("")),
    //130
    unscramble(toXorChars("")),
    //131
    unscramble(toXorChars("")),
    //132
    unscramble(toXorChars("")),
    //133
    unscramble(toXorChars("")),
    //134
    unscramble(toXorChars("")),
    //135
    unscramble(toXorChars("")),
    //136
    unscramble(toXorChars("")),
    //137
    unscramble(toXorChars("")),
    //138
    unscramble(toXorChars("")),
    //139
    unscramble(toXorChars("")),
    //140
    unscramble(toXorChars("")),
    //141
    unscramble(toXorChars("")),
    //142
    unscramble(toXorChars("")),
    //143
    unscramble(toXorChars("")),
    //144
    unscramble(toXorChars("")),
    //145
    unscramble(toXorChars("")),
    //146
    unscramble(toXorChars("")),
    //147
    unscramble(toXorChars("")),
    //148
    unscramble(toXorChars("")),
    //149
    unscramble(toXorChars("")),
    //150
    unscramble(toXorChars("")),
    //151
    unscramble(toXorChars("")),
    //152
    unscramble(toXorChars("")),
    //153
    unscramble(toXorChars("")),
    //154
    unscramble(toXorChars("")),
    //155
    unscramble(toXorChars("")),
    //156
    unscramble(toXorChars("")),
    //157
    unscramble(toXorChars("")),
    //158
    unscramble(toXorChars("")),
    //159
    unscramble(toXorChars("")),
    //160
    unscramble(toXorChars("")),
    //161
    unscramble(toXorChars("")),
    //162
    unscramble(toXorChars("")),
    //163
    unscramble(toXorChars("")),
    //164
    unscramble(toXorChars("")),
    //165
    unscramble(toXorChars("")),
    //166
    unscramble(toXorChars("")),
    //167
    unscramble(toXorChars("")),
    //168
    unscramble(toXorChars("")),
    //169
    unscramble(toXorChars("")),
    //170
    unscramble(toXorChars("")),
    //171
    unscramble(toXorChars("")),
    //172
    unscramble(toXorChars("")),
    //173
    unscramble(toXorChars("")),
    //174
    unscramble(toXorChars("")),
    //175
    unscramble(toXorChars("")),
    //176
    unscramble(toXorChars("")),
    //177
    unscramble(toXorChars("")),
    //178
    unscramble(toXorChars("")),
    //179
    unscramble(toXorChars("")),
    //180
    unscramble(toXorChars("")),
    //181
    unscramble(toXorChars("")),
    //182
    unscramble(toXorChars("")),
    //183
    unscramble(toXorChars("")),
    //184
    unscramble(toXorChars("")),
    //185
    unscramble(toXorChars("")),
    //186
    unscramble(toXorChars("")),
    //187
    unscramble(toXorChars("")),
    //188
    unscramble(toXorChars("")),
    //189
    unscramble(toXorChars("")),
    //190
    unscramble(toXorChars("")),
    //191
    unscramble(toXorChars("")),
    //192
    unscramble(toXorChars("")),
    //193
    unscramble(toXorChars("")),
    //194
    unscramble(toXorChars("")),
    //195
    unscramble(toXorChars("")),
    //196
    unscramble(toXorChars("")),
    //197
    unscramble(toXorChars("")),
    //198
    unscramble(toXorChars("")),
    //199
    unscramble(toXorChars("")),
    //200
    unscramble(toXorChars("")),
    //201
    unscramble(toXorChars("")),
    //202
    unscramble(toXorChars("")),
    //203
    unscramble(toXorChars("")),
    //204
    unscramble(toXorChars("")),
    //205
    unscramble(toXorChars("")),
    //206
    unscramble(toXorChars("")),
    //207
    unscramble(toXorChars("")),
    //208
    unscramble(toXorChars("")),
    //209
    unscramble(toXorChars("")),
    //210
    unscramble(toXorChars("")),
    //211
    unscramble(toXorChars("")),
    //212
    unscramble(toXorChars("")),
    //213
    unscramble(toXorChars("")),
    //214
    unscramble(toXorChars("")),
    //215
    unscramble(toXorChars("")),
    //216
    unscramble(toXorChars("")),
    //217
    unscramble(toXorChars("")),
    //218
    unscramble(toXorChars("")),
    //219
    unscramble(toXorChars("")),
    //220
    unscramble(toXorChars("")),
    //221
    unscramble(toXorChars("")),
    //222
    unscramble(toXorChars("")),
    //223
    unscramble(toXorChars("")),
    //224
    unscramble(toXorChars("")),
    //225
    unscramble(toXorChars("")),
    //226
    unscramble(toXorChars("")),
    //227
    unscramble(toXorChars("")),
    //228
    unscramble(toXorChars("")),
    //229
    unscramble(toXorChars("")),
    //230
    unscramble(toXorChars("")),
    //231
    unscramble(toXorChars("")),
    //232
    unscramble(toXorChars("")),
    //233
    unscramble(toXorChars("")),
    //234
    unscramble(toXorChars("")),
    //235
    unscramble(toXorChars("")),
    //236
    unscramble(toXorChars("")),
    //237
    unscramble(toXorChars("")),
    //238
    unscramble(toXorChars("")),
    //239
    unscramble(toXorChars("")),
    //240
    unscramble(toXorChars("")),
    //241
    unscramble(toXorChars("")),
    //242
    unscramble(toXorChars("")),
    //243
    unscramble(toXorChars("")),
    //244
    unscramble(toXorChars("")),
    //245
    unscramble(toXorChars("")),
    //246
    unscramble(toXorChars("")),
    //247
    unscramble(toXorChars("")),
    //248
    unscramble(toXorChars("")),
    //249
    unscramble(toXorChars("")),
    //250
    unscramble(toXorChars("")),
    //251
    unscramble(toXorChars("")),
    //252
    unscramble(toXorChars("")),
    //253
    unscramble(toXorChars("")),
    //254
    unscramble(toXorChars("")),
    //255
    unscramble(toXorChars("")),
    //256
    unscramble(toXorChars("")),
    //257
    unscramble(toXorChars("")),
    //258
    unscramble(toXorChars("")),
    //259
    unscramble(toXorChars("")),
    //260
    unscramble(toXorChars("")),
    //261
    unscramble(toXorChars("")),
    //262
    unscramble(toXorChars("")),
    //263
    unscramble(toXorChars("")),
    //264
    unscramble(toXorChars("")),
    //265
    unscramble(toXorChars("")),
    //266
    unscramble(toXorChars("")),
    //267
    unscramble(toXorChars("")),
    //268
    unscramble(toXorChars("")),
    //269
    unscramble(toXorChars("")),
    //270
    unscramble(toXorChars("")),
    //271
    unscramble(toXorChars("")),
    //272
    unscramble(toXorChars("")),
    //273
    unscramble(toXorChars("")),
    //274
    unscramble(toXorChars("")),
    //275
    unscramble(toXorChars("")),
    //276
    unscramble(toXorChars("")),
    //277
    unscramble(toXorChars("")),
    //278
    unscramble(toXorChars("")),
    //279
    unscramble(toXorChars("")),
    //280
    unscramble(toXorChars("")),
    //281
    unscramble(toXorChars("")),
    //282
    unscramble(toXorChars(""))
  };

  /**
   * Maps each decoded key to a number from 1 to 12, with two keys per number; the constructor
   * argument is only an initial capacity hint, not a size limit.
   */
  public static final Map<String, Integer> keywordIndex = new HashMap<String, Integer>( 20 );
  /**
   * Maps each decoded key to a number from 1 to 7, with two keys per number, filled in the static
   * block below.
   */
  public static final Map<String, Integer> aliasIndex = new HashMap<String, Integer>( 60 );
  
  static {
    // Java runs static initializers in textual order, so labelTable and both maps already exist
    // when this block runs. If two scrambled keys decode to the same string, the later put
    // replaces the earlier one, and the map ends up with fewer entries than puts.
    keywordIndex.put( unscramble( toXorChars( "" ) ), 1 );
    keywordIndex.put( unscramble( toXorChars( "" ) ), 1 );
    keywordIndex.put( unscramble( toXorChars( "" ) ), 2 );
    keywordIndex.put( unscramble( toXorChars( "" ) ), 2);
    keywordIndex.put( unscramble( toXorChars( "" ) ), 3 );
    keywordIndex.put( unscramble( toXorChars( "" ) ), 3 );
    keywordIndex.put( unscramble( toXorChars( "" ) ), 4 );
    keywordIndex.put( unscramble( toXorChars( "" ) ), 4 );
    keywordIndex.put( unscramble( toXorChars( "" ) ), 5 );
    keywordIndex.put( unscramble( toXorChars( "" ) ), 5 );
    keywordIndex.put( unscramble( toXorChars( "" ) ), 6 );
    keywordIndex.put( unscramble( toXorChars( "" ) ), 6 );
    keywordIndex.put( unscramble( toXorChars( "" ) ), 7 );
    keywordIndex.put( unscramble( toXorChars( "" ) ), 7 );
    
    keywordIndex.put( unscramble( toXorChars( "" ) ), 8 );
    keywordIndex.put( unscramble( toXorChars( "" ) ), 8 );
    keywordIndex.put( unscramble( toXorChars( "" ) ), 9 );
    keywordIndex.put( unscramble( toXorChars( "" ) ), 9 );
    keywordIndex.put( unscramble( toXorChars( "" ) ), 10 );
    keywordIndex.put( unscramble( toXorChars( "" ) ), 10 );
    keywordIndex.put( unscramble( toXorChars( "" ) ), 11 );
    keywordIndex.put( unscramble( toXorChars( "" ) ), 11 );
    keywordIndex.put( unscramble( toXorChars( "" ) ), 12 );
    keywordIndex.put( unscramble( toXorChars( "" ) ), 12 );
    

    // Same two-keys-per-number pattern as keywordIndex, but it stops at 7 instead of 12.
    aliasIndex.put( unscramble( toXorChars( "" ) ), 1 );
    aliasIndex.put( unscramble( toXorChars( "" ) ), 1 );
    aliasIndex.put( unscramble( toXorChars( "" ) ), 2 );
    aliasIndex.put( unscramble( toXorChars( "" ) ), 2 );
    aliasIndex.put( unscramble( toXorChars( "" ) ), 3 );
    aliasIndex.put( unscramble( toXorChars( "" ) ), 3 );
    aliasIndex.put( unscramble( toXorChars( "" ) ), 4 );
    aliasIndex.put( unscramble( toXorChars( "" ) ), 4 );
    aliasIndex.put( unscramble( toXorChars( "" ) ), 5 );
    aliasIndex.put( unscramble( toXorChars( "" ) ), 5 );
    aliasIndex.put( unscramble( toXorChars( "" ) ), 6 );
    aliasIndex.put( unscramble( toXorChars( "" ) ), 6 );
    aliasIndex.put( unscramble( toXorChars( "" ) ), 7 );
    aliasIndex.put( unscramble( toXorChars( "" ) ), 7 );
  }

  /**
   * Both fields start as null, are public and mutable, and are not assigned anywhere in this
   * class.
   */
  public static String lastMonthNames = null;
  public static String lastDayNames = null;

  /**
   * Reverses the per-character XOR in place and passes the result to StringDecoder.decode. The
   * caller's array is overwritten, so it must not be reused expecting its old contents. Because
   * XOR undoes itself, running the loop twice on the same array would restore the original
   * characters.
   */
  public static String unscramble( char[] data )
  {
    // Visits each index once; a zero-length array skips the loop and goes straight to decode.
    for (int i = 0, length = data.length; length > i; i++)
    {
      // The key repeats every five positions and is chosen by i % 5. For example, index 7 gives 7
      // % 5 = 2 and uses the third key character, and index 10 gives 0 and uses the first again.
      data[ i ] = (char) (data[ i ] ^ (i % 5 == 0 ? '\026' : i % 5 == 1 ? '~'
              : i % 5 == 2 ? '\030' : i % 5 == 3 ? 'a' : 'C'));
    }

    // The result is whatever StringDecoder.decode makes of the XORed characters.
    return StringDecoder.decode( data );
  }

  /**
   * Prepares input for unscramble. Longer strings pass through unchanged, and only a one-character
   * string gets an extra XOR before unscramble applies its own key.
   */
  public static char[] toXorChars( String data )
  {
    // toCharArray returns a new array, so the in-place changes made later by unscramble never
    // touch the String literal.
    char[] buf = data.toCharArray();
    // Applies only when the length is exactly 1. At index 0 this XOR stacks with unscramble's
    // first key character, so that single character is XORed twice.
    if (buf.length == 1)
      buf[ 0 ] = (char) (buf[ 0 ] ^ 67);

    return buf;
  }

  /** Maps a Calendar day of week (Sunday = 1) to a day number where Monday = 1 and Sunday = 7. */
  public static final byte toMondayBasedDay( int day )
  {
    // Compares against the java.util.Calendar constants, where SUNDAY is 1 and SATURDAY is 7. For
    // example, Calendar.SATURDAY (7) becomes 6.
    switch (day)
    {
    case Calendar.MONDAY:
      day = 1;
      break;
    case Calendar.TUESDAY:
      day = 2;
      break;
    case Calendar.WEDNESDAY:
      day = 3;
      break;
    case Calendar.THURSDAY:
      day = 4;
      break;
    case Calendar.FRIDAY:
      day = 5;
      break;
    case Calendar.SATURDAY:
      day = 6;
      break;
    // Catches Calendar.SUNDAY and also any value outside 1 to 7, so an invalid input such as 0 or
    // 42 comes back as 7 rather than causing an error.
    default:
      day = 7;
      break;
    }
    // The result fits easily in a byte, since only 1 to 7 is assigned.
    return (byte) day;
  }

  /**
   * Returns the name for dayNumber 1 to 7, the same range toMondayBasedDay produces. The language
   * option is read again on every call, so a change in the context is seen at once. Any other
   * number returns an empty string rather than raising an error.
   */
  public static final String getDayName( int dayNumber )
  {
    String day = null;
    String[] names = null;
    // A null option skips splitting, so every case below falls back to a labelTable entry.
    Object option = ContextHolder.getContexte().getLanguageSettings().getOptionLinguistique(
            3, 0);
    if (null != option)
    {
      names = StringSplitter.split(option.toString());
    }
    // Each case uses names[n-1] only when the split list has at least n items; otherwise it
    // formats a fixed label with no arguments. For example, with a three-item list, dayNumber 5
    // fails the length >= 5 test and uses labelTable[221].
    switch (dayNumber)
    {
    case 1:
      day = (null != names && names.length >= 1) ? names[0]
              : MessageFormatter.format(labelTable[222], new String[0]);
      break;
    case 2:
      day = (null != names && names.length >= 2) ? names[1]
              : MessageFormatter.format(labelTable[223], new String[0]);
      break;
    case 3:
      day = (null != names && names.length >= 3) ? names[2]
              : MessageFormatter.format(labelTable[224], new String[0]);
      break;
    case 4:
      day = (null != names && names.length >= 4) ? names[3]
              : MessageFormatter.format(labelTable[225], new String[0]);
      break;
    case 5:
      // The fallback indices are not in order: day 5 uses 221, day 6 uses 227 and day 7 uses 226,
      // while days 1 to 4 use 222 to 225.
      day = (null != names && names.length >= 5) ? names[4]
              : MessageFormatter.format(labelTable[221], new String[0]);
      break;
    case 6:
      day = (null != names && names.length >= 6) ? names[5]
              : MessageFormatter.format(labelTable[227], new String[0]);
      break;
    case 7:
      day = (null != names && names.length >= 7) ? names[6]
              : MessageFormatter.format(labelTable[226], new String[0]);
      break;
    // Out-of-range numbers, including 0 and negatives, give an empty string and do not look at
    // names.
    default:
      day = "";
    }
    return day;
  }

  /**
   * Mirrors getDayName for months 1 to 12, using the list from the language option when it has
   * enough items and a fixed labelTable entry otherwise. Other numbers give an empty string.
   */
  public static final String getMonthName( int monthNumber )
  {
    String month = null;
    String[] names = null;

    // Uses a different option argument than getDayName, and the same null check decides whether a
    // split list exists.
    Object option = ContextHolder.getContexte().getLanguageSettings().getOptionLinguistique(
            4, 0);
    if (null != option)
    {
      names = StringSplitter.split(option.toString());
    }
    // For example, with a 12-item list, monthNumber 4 passes length >= 4 and returns names[3].
    // With a null option it formats labelTable[246].
    switch (monthNumber)
    {
    case 1:
      month = (null != names && names.length >= 1) ? names[0]
              : MessageFormatter.format(labelTable[248], new String[0]);
      break;
    case 2:
      month = (null != names && names.length >= 2) ? names[1]
              : MessageFormatter.format(labelTable[249], new String[0]);
      break;
    case 3:
      // The fallback indices are scattered across 246 to 257. Month 3 uses 251 and month 4 uses
      // 246, so reordering labelTable would change which month text appears.
      month = (null != names && names.length >= 3) ? names[2]
              : MessageFormatter.format(labelTable[251], new String[0]);
      break;
    case 4:
      month = (null != names && names.length >= 4) ? names[3]
              : MessageFormatter.format(labelTable[246], new String[0]);
      break;
    case 5:
      month = (null != names && names.length >= 5) ? names[4]
              : MessageFormatter.format(labelTable[255], new String[0]);
      break;
    case 6:
      month = (null != names && names.length >= 6) ? names[5]
              : MessageFormatter.format(labelTable[253], new String[0]);
      break;
    case 7:
      month = (null != names && names.length >= 7) ? names[6]
              : MessageFormatter.format(labelTable[247], new String[0]);
      break;
    case 8:
      month = (null != names && names.length >= 8) ? names[7]
              : MessageFormatter.format(labelTable[250], new String[0]);
      break;
    case 9:
      month = (null != names && names.length >= 9) ? names[8]
              : MessageFormatter.format(labelTable[256], new String[0]);
      break;
    case 10:
      month = (null != names && names.length >= 10) ? names[9]
              : MessageFormatter.format(labelTable[257], new String[0]);
      break;
    case 11:
      month = (null != names && names.length >= 11) ? names[10]
              : MessageFormatter.format(labelTable[254], new String[0]);
      break;
    case 12:
      month = (null != names && names.length >= 12) ? names[11]
              : MessageFormatter.format(labelTable[252], new String[0]);
      break;
    // Any number outside 1 to 12 falls through to an empty string.
    default:
      month = "";
    }
    return month;
  }

  /**
   * Builds a date for the given year and month, with the day field set from getNbJoursMois once
   * the year and month are in place.
   */
  public static final WDDate createDate( int year, int month )
  {
    // Months outside 1 to 12 pass a formatted labelTable[230] message to the error manager before
    // the object is created.
    if (month < 1 || month > 12)
    {
      WDErreurManager
              .a(MessageFormatter.format(labelTable[230], new String[0]));
    }
    // The factory result is cast directly, so a non-WDDate return would throw ClassCastException
    // here.
    WDDate date = (WDDate) WDObjectFactory
            .create(24);
    // Year and month are set before the day because getNbJoursMois is queried afterwards and
    // therefore sees the new year and month.
    date.setAnnee(year);
    date.setMois(month);
    // The day is taken from the date's own getNbJoursMois answer rather than computed here.
    date.setJour(date.getNbJoursMois());
    return date;
  }

  /**
   * Subtracts one, for example turning 1 into 0. Only the local copy of the argument changes, and
   * Integer.MIN_VALUE wraps around to Integer.MAX_VALUE.
   */
  public static final int toZeroBased( int calendarValue )
  {
    return --calendarValue;
  }

  /**
   * Formats date2 minus date1 as a sign character followed by days, hours, minutes, seconds and
   * hundredths, each padded by TextConverter.padLeft to widths 7, 2, 2, 2 and 2, with no
   * separators.
   */
  public static String formatDuration( WDDateHeure date1, WDDateHeure date2 )
  {
    // Subtracting date1 from date2 means a date2 earlier than date1 produces a negative duration
    // and a leading minus sign.
    WDDuree duration = new WDDuree(date2.toMillisecondes() - date1.toMillisecondes());
    // The capacity of 16 equals one sign character plus the field widths 7 + 2 + 2 + 2 + 2; it is
    // a starting size, so longer output still fits.
    StringBuffer buffer = new StringBuffer(16);
    // The sign is written once at the front, and multiplying each component by it flips the
    // component when the duration is negative.
    int sign = 1;
    if (duration.isNegative())
    {
      sign = -1;
      buffer.append('-');
    } else
    {
      buffer.append('+');
    }
    // The order of appends fixes the field positions, and the day count gets the widest field at
    // width 7.
    buffer.append(TextConverter.padLeft(duration.getJours() * sign, 7));
    buffer.append(TextConverter.padLeft(duration.getHeures() * sign, 2));
    buffer.append(TextConverter.padLeft(duration.getMinutes() * sign, 2));
    buffer.append(TextConverter.padLeft(duration.getSecondes() * sign, 2));
    buffer.append(TextConverter.padLeft(duration.getCentiemes() * sign, 2));
    // The result holds fields only, so callers have to rely on the fixed field widths to read them
    // back.
    return buffer.toString();
  }
}
