/*
 * Converts values between text, bytes, numbers, calendar dates, times and durations for code built
 * on the WDObjet value types. Text is normalized with regexes, parsed by hand-written digit
 * scanners such as parseInt and parseDouble, or formatted through per-thread SimpleDateFormat
 * objects. Day numbers count from day one of 1800, with a correction for years before 1582, and
 * toJulianDay and fromDayCount map in opposite directions. Charset names, regexes, format patterns
 * and message keys all come from the static strings table by fixed index. State shared across
 * calls is limited to that table, the lazily compiled Pattern fields and the per-thread calendar
 * and formatter caches.
 */
package app.text;

import platform.resources.messages.context.ContextHolder;

import app.log.Logger;
import app.messages.MessageFormatter;
import app.runtime.AndroidAppRuntime;
import app.calendar.labels.StringUtils;
import app.wd.types.NumericValue;
import app.wd.types.ObjectKind;
import common.text.StringDecoder;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDDate;
import fr.pcsoft.wdjava.core.types.WDDateHeure;
import fr.pcsoft.wdjava.core.types.WDDuree;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.WDEntier8;
import fr.pcsoft.wdjava.core.types.WDHeure;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TextConverter
{

  /**
   * Per-thread GregorianCalendar returned by getCalendar; the ThreadLocal itself is created on the
   * first call, and each user clears the calendar first because it keeps whatever the previous
   * caller on that thread set.
   */
  public static ThreadLocal<GregorianCalendar> calendarCache = null;
  /**
   * Per-thread formatter for formatTime, built from the pattern in strings[119] on a thread's
   * first call.
   */
  public static ThreadLocal<SimpleDateFormat> dateFormatCache = null;
  /**
   * Per-thread formatter for formatDate, built from the pattern in strings[115].
   */
  public static ThreadLocal<SimpleDateFormat> isoDateFormatCache = null;
  /**
   * Per-thread formatter handed out by getDateFormat (pattern strings[118]) and so shared by
   * formatDateTime and formatDateShort on the same thread.
   */
  public static ThreadLocal<SimpleDateFormat> defaultDateFormatCache = null;
  /**
   * Compiled from strings[121] on the first normalizeDate call and reused afterwards.
   */
  public static Pattern shortDatePattern;
  /**
   * Compiled from strings[114] on the first normalizeTime call and reused afterwards.
   */
  public static Pattern timePattern;
  /**
   * Compiled from strings[140] on the first normalizeDateTime call and reused afterwards.
   */
  public static Pattern dateTimePattern;

  /**
   * Built once at class initialization by passing each literal through toXoredChars and then
   * decodeChars. Every other method reads entries by fixed index, as a charset name, regex, date
   * pattern, separator or message key, so inserting or reordering entries shifts the meaning of
   * every index used below.
   */
  public static final String[] strings = { decodeChars( toXoredChars( "" ) ), decodeChars( toXoredChars( "" ) ), decodeChars( toXoredChars( "" ) ), decodeChars( toXoredChars( "" ) ), decodeChars( toXoredChars( "" ) ), decodeChars( toXoredChars( "" ) ), decodeChars( toXoredChars( "" ) ), decodeChars( toXoredChars( "" ) ), decodeChars( toXoredChars( "" ) ), decodeChars( toXoredChars( "" ) ),

  decodeChars( toXoredChars( "" ) ), decodeChars( toXoredChars( "" ) ), decodeChars( toXoredChars( "" ) ), decodeChars( toXoredChars( "" ) ), decodeChars( toXoredChars( "" ) ), decodeChars( toXoredChars( "" ) ), decodeChars( toXoredChars( "" ) ), decodeChars( toXoredChars( "" ) ), decodeChars( toXoredChars( "" ) ), decodeChars( toXoredChars( "" ) ),

  decodeChars( toXoredChars( "" ) ), decodeChars( toXoredChars( "" ) ), decodeChars( toXoredChars( "" ) ), decodeChars( toXoredChars( "" ) ), decodeChars( toXoredChars( "" ) ), decodeChars( toXoredChars( "" ) ), decodeChars( toXoredChars( "" ) ), decodeChars( toXoredChars( "" ) ), decodeChars( toXoredChars( "" ) ), decodeChars( toXoredChars( "" ) ),

  decodeChars( toXoredChars( "" ) ), decodeChars( toXoredChars( "" ) ), decodeChars( toXoredChars( "" ) ), decodeChars( toXoredChars( "" ) ), decodeChars( toXoredChars( "" ) ), decodeChars( toXoredChars( "" ) ), decodeChars( toXoredChars( "" ) ), decodeChars( toXoredChars( "" ) ), decodeChars( toXoredChars( "" ) ), decodeChars( toXoredChars( "" ) ),

  decodeChars( toXoredChars( "" ) ), decodeChars( toXoredChars( "" ) ), decodeChars( toXoredChars( "" ) ), decodeChars( toXoredChars( "" ) ), decodeChars( toXoredChars( "" ) ), decodeChars( toXoredChars( "" ) ), decodeChars( toXoredChars( "" ) ), decodeChars( toXoredChars( "" ) ), decodeChars( toXoredChars( "" ) ), decodeChars( toXoredChars( "" ) ),

  decodeChars( toXoredChars( "" ) ), decodeChars( toXoredChars( "" ) ), decodeChars( toXoredChars( "" ) ), decodeChars( toXoredChars( "" ) ), decodeChars( toXoredChars( "" ) ), decodeChars( toXoredChars( "" ) ), decodeChars( toXoredChars( "" ) ), decodeChars( toXoredChars( "" ) ), decodeChars( toXoredChars( "" ) ), decodeChars( toXoredChars( "" ) ),

  decodeChars( toXoredChars( "" ) ), decodeChars( toXoredChars( "" ) ), decodeChars( toXoredChars( "" ) ), decodeChars( toXoredChars( "" ) ), decodeChars( toXoredChars( "" ) ), decodeChars( toXoredChars( "" ) ), decodeChars( toXoredChars( "" ) ), decodeChars( toXoredChars( "" ) ), decodeChars( toXoredChars( "" ) ), decodeChars( toXoredChars( "" ) ),

  decodeChars( toXoredChars( "" ) ), decodeChars( toXoredChars( "" ) ), decodeChars( toXoredChars( "" ) ), decodeChars( toXoredChars( "" ) ), decodeChars( toXoredChars( "" ) ), decodeChars( toXoredChars( "" ) ), decodeChars( toXoredChars( "" ) ), decodeChars( toXoredChars( "" ) ), decodeChars( toXoredChars( "" ) ), decodeChars( toXoredChars( "" ) ),

  decodeChars( toXoredChars( "" ) ), decodeChars( toXoredChars( "" ) ), decodeChars( toXoredChars( "" ) ), decodeChars( toXoredChars( "" ) ), decodeChars( toXoredChars( "" ) ), decodeChars( toXoredChars( "" ) ), decodeChars( toXoredChars( "" ) ), decodeChars( toXoredChars( "" ) ), decodeChars( toXoredChars( "" ) ), decodeChars( toXoredChars( "" ) ),

  decodeChars( toXoredChars( "" ) ), decodeChars( toXoredChars( "" ) ), decodeChars( toXoredChars( "" ) ), decodeChars( toXoredChars( "" ) ), decodeChars( toXoredChars( "" ) ), decodeChars( toXoredChars( "" ) ), decodeChars( toXoredChars( "" ) ), decodeChars( toXoredChars( "" ) ), decodeChars( toXoredChars( "" ) ), decodeChars( toXoredChars( "" ) ),

  decodeChars( toXoredChars( "" ) ), decodeChars( toXoredChars( "" ) ), decodeChars( toXoredChars( "" ) ), decodeChars( toXoredChars( "" ) ), decodeChars( toXoredChars( "" ) ), decodeChars( toXoredChars( "" ) ), decodeChars( toXoredChars( "" ) ), decodeChars( toXoredChars( "" ) ), decodeChars( toXoredChars( "" ) ), decodeChars( toXoredChars( "" ) ),

  decodeChars( toXoredChars( "" ) ), decodeChars( toXoredChars( "" ) ), decodeChars( toXoredChars( "" ) ), decodeChars( toXoredChars( "" ) ), decodeChars( toXoredChars( "" ) ), decodeChars( toXoredChars( "" ) ), decodeChars( toXoredChars( "" ) ), decodeChars( toXoredChars( "" ) ), decodeChars( toXoredChars( "" ) ), decodeChars( toXoredChars( "" ) ),

  decodeChars( toXoredChars( "" ) ), decodeChars( toXoredChars( "" ) ), decodeChars( toXoredChars( "" ) ), decodeChars( toXoredChars( "" ) ), decodeChars( toXoredChars( "" ) ), decodeChars( toXoredChars( "" ) ), decodeChars( toXoredChars( "" ) ), decodeChars( toXoredChars( "" ) ), decodeChars( toXoredChars( "" ) ), decodeChars( toXoredChars( "" ) ),

  decodeChars( toXoredChars( "" ) ), decodeChars( toXoredChars( "" ) ), decodeChars( toXoredChars( "" ) ), decodeChars( toXoredChars( "" ) ), decodeChars( toXoredChars( "" ) ), decodeChars( toXoredChars( "" ) ), decodeChars( toXoredChars( "" ) ), decodeChars( toXoredChars( "" ) ), decodeChars( toXoredChars( "" ) ), decodeChars( toXoredChars( "" ) ),

  decodeChars( toXoredChars( "" ) ), decodeChars( toXoredChars( "" ) ), decodeChars( toXoredChars( "" ) ), decodeChars( toXoredChars( "" ) ), decodeChars( toXoredChars( "" ) ), decodeChars( toXoredChars( "" ) ), decodeChars( toXoredChars( "" ) ), decodeChars( toXoredChars( "" ) ), decodeChars( toXoredChars( "" ) ), decodeChars( toXoredChars( "" ) ),

  decodeChars( toXoredChars( "" ) ), decodeChars( toXoredChars( "" ) ), decodeChars( toXoredChars( "" ) ), decodeChars( toXoredChars( "" ) ), decodeChars( toXoredChars( "" ) ), decodeChars( toXoredChars( "" ) ), decodeChars( toXoredChars( "" ) ), decodeChars( toXoredChars( "" ) ), decodeChars( toXoredChars( "" ) ), decodeChars( toXoredChars( "" ) ),

  decodeChars( toXoredChars( "" ) ), decodeChars( toXoredChars( "" ) ), decodeChars( toXoredChars( "" ) ), decodeChars( toXoredChars( "" ) ), decodeChars( toXoredChars( "" ) ), decodeChars( toXoredChars( "" ) ), decodeChars( toXoredChars( "" ) ), decodeChars( toXoredChars( "" ) ), decodeChars( toXoredChars( "" ) ), decodeChars( toXoredChars( "" ) ),

  decodeChars( toXoredChars( "" ) ), decodeChars( toXoredChars( "" ) ), decodeChars( toXoredChars( "" ) ), decodeChars( toXoredChars( "" ) ), decodeChars( toXoredChars( "" ) ), decodeChars( toXoredChars( "" ) ), decodeChars( toXoredChars( "" ) ), decodeChars( toXoredChars( "" ) ), decodeChars( toXoredChars( "" ) ), decodeChars( toXoredChars( "" ) ),

  decodeChars( toXoredChars( "" ) ), decodeChars( toXoredChars( "" ) ), decodeChars( toXoredChars( "" ) ), decodeChars( toXoredChars( "" ) ), decodeChars( toXoredChars( "" ) ), decodeChars( toXoredChars( "" ) ), decodeChars( toXoredChars( "" ) ), decodeChars( toXoredChars( "" ) ), decodeChars( toXoredChars( "" ) ), decodeChars( toXoredChars( "" ) ) };

  /** Encoded texts (e.g. a description's password) come as they stand: it decodes nothing, the key is not used. */
  public static String decode( String text, String key )
  {
    return text;
  }

  public static final String bytesToString( byte[] byteArray )
  {
    // Uses the runtime's configured encoding; an unknown charset name falls back inside
    // decodeString.
    return decodeString( byteArray, AndroidAppRuntime.instance.getEncoding() );
  }

  public static final String bytesToTextDefault( byte[] byteArray )
  {
    // In Unicode mode the runtime encoding is used, otherwise the charset named by strings[0];
    // stringToBytesDefault makes the same choice, so the two round-trip.
    return decodeString( byteArray, ContextHolder.getContexte().isUnicodeMode() ? AndroidAppRuntime.instance.getEncoding() : strings[0] );
  }

  public static final String normalizeTime( String value )
  {
    // Null input and input the pattern cannot find both give strings[110]; empty input stays
    // empty.
    if( value != null )
    {
      if( value.equals( "" ) )
      {
        return "";
      }
      StringBuilder stringBuilder = new StringBuilder( 9 );
      if( timePattern == null )
      {
        timePattern = Pattern.compile( strings[114] );
      }

      Matcher matcher = timePattern.matcher( value );
      // find() accepts a match anywhere inside value, so leading or trailing text around the time
      // is ignored.
      if( matcher.find() )
      {
        // Groups past groupCount are treated as empty, so the output always has exactly four parts
        // even if the pattern defines fewer groups.
        int count = matcher.groupCount();

        for( int i = 1; i <= 4; i++ )
        {
          String group = null;

          if( i <= count )
          {
            group = matcher.group( i );
          }

          // A missing or empty group is filled in so that every position is present: strings[112]
          // for the first three parts and strings[113] for the fourth.
          if( group == null || group.equals( "" ) )
          {
            switch( i )
            {
              case 1:
              case 2:
              case 3:
                stringBuilder.append( strings[112] );
                break;

              case 4:
                stringBuilder.append( strings[113] );
            }
          }
          else
          {
            stringBuilder.append( group );
          }
        }

        return stringBuilder.toString();
      }
    }

    return strings[110];
  }

  public static final String formatDate( Date date )
  {
    String result;
    if( date == null )
    {
      result = strings[1];
    }
    else
    {
      // SimpleDateFormat holds mutable state while formatting, so each thread keeps its own
      // instance instead of sharing one.
      if( isoDateFormatCache == null )
        isoDateFormatCache = new ThreadLocal();
      SimpleDateFormat sdf = isoDateFormatCache.get();
      if( sdf == null )
      {
        sdf = new SimpleDateFormat( strings[115] );
        isoDateFormatCache.set( sdf );
      }
      result = sdf.format( date );
    }
    return result;
  }

  public static final String normalizeDateTime( String value )
  {
    if( value != null )
    {
      if( value.equals( "" ) )
      {
        return "";
      }
      StringBuilder stringBuilder = new StringBuilder( 17 );
      if( dateTimePattern == null )
      {
        dateTimePattern = Pattern.compile( strings[140] );
      }

      Matcher matcher = dateTimePattern.matcher( value );
      if( matcher.find() )
      {
        int count = matcher.groupCount();

        // Seven positions are always produced, in order, from the pattern's groups or from
        // fillers.
        for( int i = 1; i <= 7; i++ )
        {
          String group = null;

          if( i <= count )
          {
            group = matcher.group( i );
          }

          if( group == null || group.equals( "" ) )
          {
            String what;
            switch( i )
            {
              // Fillers follow the same scheme as normalizeDate for positions 1 to 3 (strings[4],
              // then strings[5]) and as normalizeTime for positions 4 to 7 (strings[112], then
              // strings[113] for the last).
              case 7:
                what = strings[113];
                break;
              case 6:
              case 5:
              case 4:
                what = strings[112];
                break;
              case 3:
              case 2:
                stringBuilder.append( strings[5] );
                continue;
              case 1:
                what = strings[4];
                break;
              default:
                continue;
            }
            stringBuilder.append( what );
          }
          else
          {
            stringBuilder.append( group );
          }
        }

        return stringBuilder.toString();
      }
    }

    // Null input and text the pattern cannot find give strings[189].
    return strings[189];
  }

  public static final byte[] stringToBytes( String value )
  {
    // Mirror of bytesToString: encodes with the runtime encoding, with the fallback in
    // encodeString.
    return encodeString( value, AndroidAppRuntime.instance.getEncoding() );
  }

  public static final byte[] stringToBytesDefault( String value )
  {
    return encodeString( value, ContextHolder.getContexte().isUnicodeMode() ? AndroidAppRuntime.instance.getEncoding() : strings[0] );
  }

  public static final String normalizeDate( String dateText )
  {
    if( dateText != null )
    {
      if( dateText.equals( "" ) )
      {
        return "";
      }
      StringBuilder stringBuilder = new StringBuilder( 8 );
      // Compiled once per class; later calls reuse shortDatePattern.
      if( shortDatePattern == null )
      {
        shortDatePattern = Pattern.compile( strings[121] );
      }

      Matcher matcher = shortDatePattern.matcher( dateText );
      if( matcher.find() )
      {
        int count = matcher.groupCount();

        for( int i = 1; i <= 3; i++ )
        {
          String group = null;

          if( i <= count )
          {
            group = matcher.group( i );
          }

          // Position 1 gets strings[4] and positions 2 and 3 get strings[5] when the group is
          // missing or empty, so the result always has three parts.
          if( group == null || group.equals( "" ) )
          {
            switch( i )
            {
              case 1:
                stringBuilder.append( strings[4] );
                break;
              case 2:
              case 3:
                stringBuilder.append( strings[5] );
            }
          }
          else
          {
            stringBuilder.append( group );
          }
        }

        return stringBuilder.toString();
      }
    }

    // Null input and text the pattern cannot find give strings[6].
    return strings[6];
  }

  public static final String formatTime( Date date )
  {
    // A null date gives strings[6]; otherwise the thread's formatter built from strings[119] is
    // used.
    if( date == null )
    {
      return strings[6];
    }
    else
    {
      if( dateFormatCache == null )
        dateFormatCache = new ThreadLocal();
      SimpleDateFormat sdf = dateFormatCache.get();
      if( sdf == null )
      {
        sdf = new SimpleDateFormat( strings[119] );
        dateFormatCache.set( sdf );
      }
      return sdf.format( date );
    }
  }

  public static final double readFloatingPoint( byte[] bytes, int offset, int size )
  {
    // An offset outside the array, or a window running past its end, passes the message keyed by
    // strings[3] to WDErreurManager.a.
    if( offset < 0 || offset + size > bytes.length )
    {
      WDErreurManager.a( MessageFormatter.format( strings[3], new String[0] ) );
    }
    // Only 4-byte floats and 8-byte doubles are recognized; any other size passes the message
    // keyed by strings[2] to WDErreurManager.a.
    if( size != 4 && size != 8 )
    {
      WDErreurManager.a( MessageFormatter.format( strings[2], new String[0] ) );
    }

    // Bytes are read least significant first: {0x00, 0x00, 0x80, 0x3F} at size 4 gives 1.0. Any
    // size other than 4 is read as a double.
    if( size == 4 )
    {
      return ByteBuffer.wrap( bytes, offset, size ).order( ByteOrder.LITTLE_ENDIAN ).getFloat();
    }

    return ByteBuffer.wrap( bytes, offset, size ).order( ByteOrder.LITTLE_ENDIAN ).getDouble();
  }

  public static final int toZeroBased( int i )
  {
    // Shifts 1-based indexes down by one (1 gives 0, 5 gives 4); 0 and negative values are
    // returned unchanged.
    if( i >= 1 )
    {
      return i - 1;
    }
    return i;
  }

  /**
   * Returns a day number in which toJulianDay(1800, 1, 1) is 1; fromDayCount maps such a number
   * back to a Date.
   */
  public static final int toJulianDay( int year, int month, int day )
  {
    int offset = 0;
    GregorianCalendar calendar = getCalendar();

    // The next lines leave ctlSinceJulianOrigin equal to the number of Gregorian leap years from
    // 1800 to year-1. For example, year 1805 gives 1804/4 - 1804/100 + 1804/400 = 451 - 18 + 4 =
    // 437.
    int yearsSinceJulianOrigin = year - 1;
    int leapYearsSinceJulianOrigin = yearsSinceJulianOrigin / 4;
    int ctlSinceJulianOrigin = yearsSinceJulianOrigin / 100;
    ctlSinceJulianOrigin = -ctlSinceJulianOrigin;
    int n400SinceJulianOrigin = yearsSinceJulianOrigin / 400;
    ctlSinceJulianOrigin += leapYearsSinceJulianOrigin + n400SinceJulianOrigin;
    // 436 is the same count for years 1 to 1799 (449 - 17 + 4), so subtracting it leaves only leap
    // years from 1800 onward: 437 - 436 = 1 for year 1805.
    ctlSinceJulianOrigin -= 436;

    yearsSinceJulianOrigin = year - 1800;
    // Common years since 1800 are the total years minus the leap years: 5 - 1 = 4 for year 1805.
    int leapYearsSinceJulianOrigin1800 = yearsSinceJulianOrigin - ctlSinceJulianOrigin;

    calendar.clear();
    calendar.set( year, month - 1, day );
    // DAY_OF_YEAR is 1-based, so the first day of a year contributes 1.
    int dayNumberSinceJan1st = calendar.get( Calendar.DAY_OF_YEAR );

    // day correction for dates up to 1582
    if( year < 1582 || year == 1582 && month <= 11 && day <= 4 )
    {
      // Days are added for old dates, depending on the century: year 1500 gives 0/100 = 0, 0 - 0 =
      // 0 and offset 10; year 1400 gives -1 - 0 = -1 and offset 11.
      offset = year - 1500;
      offset /= 100;
      offset -= offset / 4;
      offset = 10 - offset;
    }

    // Worked case: toJulianDay(1805, 1, 1) = 4*365 + 1*366 + 1 = 1827, which is 1826 days after
    // day 1.
    return leapYearsSinceJulianOrigin1800 * 365 + ctlSinceJulianOrigin * 366 + dayNumberSinceJan1st + offset;
  }

  public static final int getIntValue( WDObjet value, ObjectKind unit )
  {
    // A null value counts as 0.
    if( value == null )
    {
      return 0;
    }
    else
    {
      WDDuree dur = value.checkType( WDDuree.class );
      if( dur != null )
      {
        // A duration is converted to its total in the given unit and then cast to int, so totals
        // beyond the int range wrap.
        return (int) dur.getTotal( unit );
      }
      else
      {
        return value.getInt();
      }
    }
  }

  public static final int parseInt( String string )
  {
    int res = 0;
    // A null string throws NullPointerException here; surrounding whitespace is removed before
    // scanning.
    char[] chars = string.trim().toCharArray();

    int sign = 1;
    int index = 0;

    if( chars.length != 0 )
    {
      if( chars[0] == '+' )
      {
        index = 1;
        sign = 1;
      }
      else if( chars[0] == '-' )
      {
        index = 1;
        sign = -1;
      }

      // Scanning stops at the first non-digit, so "12ab" gives 12, "-7" gives -7, and "" or "+"
      // give 0. Character.isDigit also accepts non-ASCII decimal digits, and values past the int
      // range wrap silently.
      while( index < chars.length && Character.isDigit( chars[index] ) )
      {
        res = res * 10 + Character.digit( chars[index], 10 );
        index++;
      }
    }

    return res * sign;
  }

  public static final NumericValue toWDInteger( long value )
  {
    // Values that fit in 32 bits become WDEntier4; 2147483648 and larger, or -2147483649 and
    // smaller, become WDEntier8.
    if( value <= Integer.MAX_VALUE && value >= Integer.MIN_VALUE )
    {
      return new WDEntier4( value );
    }
    return new WDEntier8( value );
  }

  public static final WDDate parseDate( String dateText, WDDate date )
  {
    // Fills the given date in place and returns it. Pieces 0, 1 and 2 set the year, month and day
    // through parseInt, a missing piece leaves that field as it was, and trailing non-digits in a
    // piece are ignored.
    String[] lettres = dateText.split( "" );

    if( lettres.length > 0 )
    {
      date.setAnnee( parseInt( lettres[0] ) );
    }

    if( lettres.length > 1 )
    {
      date.setMois( parseInt( lettres[1] ) );
    }

    if( lettres.length > 2 )
    {
      date.setJour( parseInt( lettres[2] ) );
    }

    return date;
  }

  public static final WDDateHeure parseDateTime( String dateTimeText, WDDateHeure dateTime )
  {
    // The first piece holds the date part and the second holds the time part; either one may be
    // absent, and an absent part leaves its fields untouched.
    String[] partsList = dateTimeText.split( "" );

    String datePart = partsList.length > 0 ? partsList[0] : "";
    String timePart = partsList.length > 1 ? partsList[1] : "";

    if( !datePart.equals( "" ) )
    {
      String[] dateLetters = datePart.split( "" );

      if( dateLetters.length > 0 )
      {
        dateTime.setAnnee( parseInt( dateLetters[0] ) );
      }

      if( dateLetters.length > 1 )
      {
        dateTime.setMois( parseInt( dateLetters[1] ) );
      }

      if( dateLetters.length > 2 )
      {
        dateTime.setJour( parseInt( dateLetters[2] ) );
      }
    }

    if( !timePart.equals( "" ) )
    {
      String[] timeLetters = timePart.split( "" );

      if( timeLetters.length > 0 )
      {
        dateTime.setHeure( parseInt( timeLetters[0] ) );
      }

      if( timeLetters.length > 1 )
      {
        dateTime.setMinute( parseInt( timeLetters[1] ) );
      }

      if( timeLetters.length > 2 )
      {
        // The seconds piece is split again with strings[101] into whole seconds and a fraction.
        // The fraction is read as a plain integer of milliseconds, so a fraction of "5" gives 5
        // ms, not 500.
        String[] secPartsList = timeLetters[2].split( strings[101] );

        int seconds = secPartsList.length > 0 ? parseInt( secPartsList[0] ) : 0;
        int milliseconds = secPartsList.length > 1 ? parseInt( secPartsList[1] ) : 0;

        dateTime.setSeconde( seconds );
        dateTime.setMilliseconde( milliseconds );
      }
    }

    return dateTime;
  }

  public static final WDHeure parseTime( String timeText, WDHeure time )
  {
    // Same time handling as the second half of parseDateTime, applied to a standalone WDHeure that
    // is changed in place and returned.
    String[] timeLetters = timeText.split( "" );

    if( timeLetters.length > 0 )
    {
      time.setHeure( parseInt( timeLetters[0] ) );
    }

    if( timeLetters.length > 1 )
    {
      time.setMinute( parseInt( timeLetters[1] ) );
    }

    if( timeLetters.length > 2 )
    {
      String[] secPartsList = timeLetters[2].split( strings[101] );

      int seconds = secPartsList.length > 0 ? parseInt( secPartsList[0] ) : 0;
      int milliseconds = secPartsList.length > 1 ? parseInt( secPartsList[1] ) : 0;

      time.setSeconde( seconds );
      time.setMilliseconde( milliseconds );
    }

    return time;
  }

  public static String formatNumber( double nombre, int nbDigit )
  {
    // Either infinity gives strings[111].
    if( Double.isInfinite( nombre ) )
      return strings[111];
    String signe = "";
    if( nombre < 0 )
    {
      signe = "";
      nombre = Math.abs( nombre );
    }
    NumberFormat format = NumberFormat.getInstance( Locale.ENGLISH );
    format.setMaximumFractionDigits( 15 );
    format.setMinimumFractionDigits( 0 );
    format.setGroupingUsed( false );
    String value = format.format( nombre );

    int decalage = value.indexOf( "" );
    if( decalage != -1 )
    {
      value = value.substring( 0, decalage );
    }
    if( value.length() > nbDigit )
    {
      value = value.substring( 0, nbDigit ) + "" + value.substring( nbDigit, value.length() );
      int insertPosition = value.length() - 1;
      nombre = Double.parseDouble( value );
      long l = Math.round( nombre );
      value = Long.toString( l );
      return StringDecoder.newBuilder( signe ).append( StringUtils.insert( value, insertPosition, "" ) ).toString();
    }
    else
    {
      if( decalage == -1 )
      {
        return signe + value;
      }
      else
      {
        // The remaining digit budget, nbDigit minus the characters already used, caps the number
        // of fraction digits in the second formatting pass.
        format.setMaximumFractionDigits( nbDigit - value.length() );
        return StringDecoder.concat( signe, format.format( nombre ) );
      }
    }
  }

  public static String padLeft( int valeur, int padding )
  {
    // Pads with leading zeros up to the requested width: padLeft(7, 3) gives "007", while
    // padLeft(1234, 3) is returned as "1234" without truncation.
    String text = String.valueOf( valeur );
    if( text.length() >= padding )
    {
      return text;
    }
    else
    {
      StringBuilder sb = new StringBuilder( padding );
      for( int j = 0, stop = padding - text.length(); j < stop; j++ )
        sb.append( '0' );
      sb.append( text );
      return sb.toString();
    }
  }

  public static final String toIsoDate( WDDate date )
  {
    // Fields are appended without zero padding, so year 7, month 3, day 5 give "7-3-5".
    return new StringBuilder( 10 ).append( date.getAnnee() ).append( '-' ).append( date.getMois() ).append( '-' ).append( date.getJour() ).toString();
  }

  public static final String toIsoDateTime( WDDateHeure dateTime )
  {
    // Fields are unpadded, like toIsoDate, with 'T' between date and time, ':' between hour,
    // minute and second, and '.' before the milliseconds.
    return new StringBuilder( 23 ).append( dateTime.getAnnee() ).append( '-' ).append( dateTime.getMois() ).append( '-' )
        .append( dateTime.getJour() ).append( 'T' ).append( dateTime.getHeure() ).append( ':' ).append( dateTime.getMinute() )
        .append( ':' ).append( dateTime.getSeconde() ).append( '.' ).append( dateTime.getMilliseconde() ).toString();
  }

  public static final String toIsoTime( WDHeure time )
  {
    // Appends hour, minute, second and millisecond in that order, each unpadded.
    return new StringBuilder( 12 ).append( time.getHeure() ).append( "" ).append( time.getMinute() ).append( "" ).append( time.getSeconde() )
        .append( "" ).append( time.getMilliseconde() ).toString();
  }

  public static String toIdentifier( String intitule, String prefix )
  {
    boolean ajoutePrefixe = false;
    // With a non-empty prefix, a label that already starts with it is returned as is, so applying
    // the method twice does not double the prefix.
    if( !StringUtils.isEmpty( prefix ) )
    {
      ajoutePrefixe = true;
      if( intitule.startsWith( prefix ) )
      {
        return intitule;
      }
    }
    StringBuilder sb = new StringBuilder();
    char c;
    // Normalization happens before the character mapping, so the switch below sees the normalized
    // characters.
    intitule = StringUtils.normalize( intitule );
    for( int i = 0, taille = intitule.length(); i < taille; i++ )
    {
      c = intitule.charAt( i );

      // '@' becomes 'A', '$' becomes 'S', the characters '_', '°', space, '#' and '!' each become
      // '_', and '.' is kept. Each of these is appended even if an underscore is already there.
      switch( c )
      {
        case '@':
          c = 'A';
          break;
        case '$':
          c = 'S';
          break;
        case '_':
        case '°':
          c = '_';
          break;
        case ' ':
        case '#':
        case '!':
          c = '_';
          break;
        case '.':
          break;
        default:
          // Any other non-alphanumeric run collapses to a single '_', and none is added at the
          // first or last position. For example, "a--b" gives "a_b", "-ab" gives "ab" and "ab-"
          // gives "ab".
          if( !Character.isLetterOrDigit( c ) )
          {
            // on ajoute l'underscore qu'un une fois (pas 2 ou +)
            // et on ne fait rien non plus pour l'underscore en préfixe
            if( i > 0 )
            {
              if( ( sb.length() == 0 ) || sb.charAt( sb.length() - 1 ) != '_' )
              {

                if( i < taille - 1 )
                {
                  sb.append( '_' );
                }
              }
            }
            continue;
          }
      }
      sb.append( c );
    }
    if( sb.length() != 0 )
    {
      // A leading digit is replaced, so "1a" becomes "_a".
      if( Character.isDigit( c = sb.charAt( 0 ) ) )
      {
        sb.setCharAt( 0, '_' );
      }
      else if( ajoutePrefixe && prefix.equals( strings[116] ) )
      {
        // When the prefix equals strings[116], the first character is lowercased before the prefix
        // is prepended.
        sb.setCharAt( 0, Character.toLowerCase( c ) );
      }
    }
    String intituleNom = sb.toString();
    return ajoutePrefixe ? prefix + intituleNom : intituleNom;
  }

  public static final String formatDateTime( Date pDate )
  {
    if( pDate == null )
    {
      // A null date gives strings[110]; otherwise the shared per-thread formatter from
      // getDateFormat is used.
      return strings[110];
    }
    else
    {
      return getDateFormat().format( pDate );
    }
  }

  public static final String decodeString( byte[] input, String defaultCharset )
  {
    try
    {
      // An unsupported charset name is logged with strings[120], and the bytes are then decoded
      // with the platform default charset.
      return new String( input, defaultCharset );
    }
    catch( UnsupportedEncodingException e )
    {
      Logger.log( strings[120], e );
    }
    return new String( input );
  }

  public static String decodeChars( char[] c )
  {
    // Changes the given array in place. Applying the same XOR cycle to the same positions a second
    // time restores the input, and the result is passed to StringDecoder.decode.
    int len = c.length;
    // each character is XORed with a key cycling over five values
    for( int i = 0; len > i; i++ )
    {
      int position = i % 5;
      c[i] = (char) ( c[i] ^ ( position == 0 ? 64 : position == 1 ? 42 : position == 2 ? 17 : position == 3 ? 33 : 100 ) );
    }
    return StringDecoder.decode( c );
  }

  public static SimpleDateFormat getDateFormat()
  {
    // The ThreadLocal is created on first use, and each thread builds its own formatter from
    // strings[118] on its first call.
    if( defaultDateFormatCache == null )
      defaultDateFormatCache = new ThreadLocal();
    SimpleDateFormat sdf = defaultDateFormatCache.get();
    if( sdf == null )
    {
      sdf = new SimpleDateFormat( strings[118] );
      defaultDateFormatCache.set( sdf );
    }
    return sdf;
  }

  public static Date addMilliseconds( long amount, boolean inMilliseconds )
  {
    // Starts from the cleared calendar, that is the epoch origin in the calendar's time zone, so
    // the result is the origin plus the amount.
    GregorianCalendar calendarA = getCalendar();
    calendarA.clear();
    int value;
    do
    {
      // Chunks are capped at 214748364 so that multiplying by 10 below (2147483640) still fits in
      // an int. For example, 500000000 ms is added as 214748364, 214748364 and 70503272.
      if( amount > Integer.MAX_VALUE / 10 )
      {
        amount -= Integer.MAX_VALUE / 10;
        value = Integer.MAX_VALUE / 10;
      }
      else
      {
        value = (int) amount;
        amount = 0;
      }
      // When inMilliseconds is false, each unit counts as 10 ms, so an amount of 5 adds 50 ms. A
      // zero or negative amount goes through the loop once.
      if( inMilliseconds == false )
      {
        value *= 10;
      }

      calendarA.add( Calendar.MILLISECOND, value );
    }
    while( amount > 0 );
    return calendarA.getTime();
  }

  public static byte[] doubleToBytes( double value, boolean flipBytesOnLittleEndian )
  {
    // Writes the raw IEEE bits: 1.0 gives {0x3F, 0xF0, 0, 0, 0, 0, 0, 0}, or that array reversed
    // when the flag is true.
    return longToBytes( Double.doubleToLongBits( value ), flipBytesOnLittleEndian );
  }

  public static byte[] intToBytes( final int value, boolean flipBytesOnLittleEndian )
  {
    // The flag alone chooses the order, whatever the platform: 0x01020304 gives {4, 3, 2, 1} when
    // true and {1, 2, 3, 4} when false.
    return flipBytesOnLittleEndian ? new byte[] { (byte) ( value ), (byte) ( value >>> 8 ), (byte) ( value >>> 16 ), (byte) ( value >>> 24 ) } : new byte[] {
        (byte) ( value >>> 24 ), (byte) ( value >>> 16 ), (byte) ( value >>> 8 ), (byte) ( value ) };
  }

  public static byte[] booleanToBytes( final boolean value )
  {
    byte[] array = new byte[1];
    // One byte: 1 for true and 0 for false.
    array[0] = (byte) ( value == true ? 1 : 0 );
    return array;
  }

  public static String[] toStrings( WDObjet[] array )
  {
    String[] res = new String[array.length];
    for( int i = 0, len = res.length; i < len; i++ )
    {
      // Each element's getString result is taken in order; a null element throws
      // NullPointerException.
      res[i] = array[i].getString();
    }
    return res;
  }

  public static final double parseDouble( String value )
  {
    char[] chars;
    double amount;
    int direction;
    int index;
    int fractionDigits;
    int exponentAutoQuantity;
    int exponent;
    int exponentDirection;

    amount = 0;
    direction = 1;
    index = 0;
    fractionDigits = 0;

    // A null value throws NullPointerException; surrounding whitespace is ignored, and
    // whitespace-only text returns 0.
    chars = value.trim().toCharArray();

    exponentDirection = 1;
    exponent = 0;

    if( chars.length == 0 )
    {
      return amount;
    }

    if( chars[0] == '+' )
    {
      direction = 1;
      index = 1;
    }
    else if( chars[0] == '-' )
    {
      direction = -1;
      index = 1;
    }

    // Integer digits and fraction digits are gathered into a single mantissa; fractionDigits
    // records how many came after the '.'.
    while( index < chars.length && Character.isDigit( chars[index] ) )
    {
      amount = amount * 10 + Character.digit( chars[index], 10 );
      index++;
    }

    if( index < chars.length && chars[index] == '.' )
    {
      index++;
    }

    while( index < chars.length && Character.isDigit( chars[index] ) )
    {
      amount = amount * 10 + Character.digit( chars[index], 10 );
      fractionDigits++;
      index++;
    }

    // 'e', 'E', 'd' and 'D' all start an exponent, with an optional sign; anything after the
    // digits is ignored.
    if( index < chars.length && ( chars[index] == 'e' || chars[index] == 'E' || chars[index] == 'd' || chars[index] == 'D' ) )
    {
      index++;
      if( index < chars.length && chars[index] == '+' )
      {
        index++;
      }
      else if( index < chars.length && chars[index] == '-' )
      {
        exponentDirection = -1;
        index++;
      }

      while( index < chars.length && Character.isDigit( chars[index] ) )
      {
        exponent = exponent * 10 + Character.digit( chars[index], 10 );
        index++;
      }

      exponent = exponent * exponentDirection;
    }

    // The mantissa is rescaled by the exponent minus the fraction digits. "-1.25e2" gives 125 * -1
    // * 10^(2-2) = -125, and "3.5d-1" gives 35 * 10^(-1-1) = 0.35.
    exponentAutoQuantity = exponent - fractionDigits;

    return amount * direction * Math.pow( 10.0, exponentAutoQuantity );
  }

  public static final long readInteger( byte[] bytes, int offset, int size )
  {
    // An offset outside the array, or a window running past its end, passes the message keyed by
    // strings[3] to WDErreurManager.a.
    if( offset < 0 || offset + size > bytes.length )
    {
      WDErreurManager.a( MessageFormatter.format( strings[3], new String[0] ) );
    }
    // Only 1, 2, 4 and 8 bytes are recognized; other sizes pass the message keyed by strings[2] to
    // WDErreurManager.a.
    if( size != 1 && size != 2 && size != 4 && size != 8 )
    {
      WDErreurManager.a( MessageFormatter.format( strings[2], new String[0] ) );
    }

    if( size == 1 )
      return bytes[offset];
    // Multi-byte values are read least significant first and sign-extended: {0xFE, 0xFF} at size 2
    // gives -2.
    ByteBuffer buf = ByteBuffer.wrap( bytes, offset, size ).order( ByteOrder.LITTLE_ENDIAN );
    switch( size )
    {
      case 4:
        return buf.getInt();
      case 8:
        return buf.getLong();
      case 2:
        return buf.getShort();
      default:
        return buf.getInt();
    }
  }

  /**
   * Inverse of toJulianDay: fromDayCount(1) lands on the first day of 1800, and fromDayCount(1827)
   * lands on the first day of 1805.
   */
  public static Date fromDayCount( int dayCount )
  {
    GregorianCalendar calendarA = getCalendar();
    calendarA.clear();
    calendarA.set( 1800, 0, 1 );
    calendarA.add( Calendar.DAY_OF_MONTH, dayCount - 1 );
    int dayCorrection = 0;

    // Month index 10 is November, because Calendar months start at 0; this matches the month <= 11
    // test in toJulianDay.
    if( calendarA.get( Calendar.YEAR ) < 1582 || calendarA.get( Calendar.YEAR ) == 1582
        && calendarA.get( Calendar.MONTH ) <= 10 && calendarA.get( Calendar.DAY_OF_MONTH ) <= 4 )
    {

      // Same century correction as toJulianDay (10 days for the 1500s, 11 for the 1400s), here
      // subtracted instead of added.
      int dayAdjustment = calendarA.get( Calendar.YEAR ) - 1500;
      dayAdjustment /= 100;
      dayCorrection = dayAdjustment - dayAdjustment / 4;
      dayCorrection = 10 - dayCorrection;
    }
    calendarA.add( Calendar.DAY_OF_MONTH, -dayCorrection );
    return calendarA.getTime();
  }

  public static final GregorianCalendar getCalendar()
  {
    if( calendarCache == null )
      calendarCache = new ThreadLocal();
    GregorianCalendar calendar = calendarCache.get();
    if( calendar == null )
    {
      // Uses the French locale and the default time zone; every caller of getCalendar on the same
      // thread shares this one instance.
      calendar = new GregorianCalendar( Locale.FRANCE );
      calendarCache.set( calendar );
    }
    return calendar;
  }

  public static byte[] longToBytes( final long value, boolean flipBytesOnLittleEndian )
  {
    // The flag alone chooses the order: 1L gives {1, 0, 0, 0, 0, 0, 0, 0} when true, and the same
    // bytes reversed when false.
    return flipBytesOnLittleEndian ? new byte[] { (byte) ( value ), (byte) ( value >>> 8 ), (byte) ( value >>> 16 ), (byte) ( value >>> 24 ), (byte) ( value >>> 32 ), (byte) ( value >>> 40 ), (byte) ( value >>> 48 ), (byte) ( value >>> 56 ) } : new byte[] {
        (byte) ( value >>> 56 ), (byte) ( value >>> 48 ), (byte) ( value >>> 40 ), (byte) ( value >>> 32 ), (byte) ( value >>> 24 ), (byte) ( value >>> 16 ), (byte) ( value >>> 8 ), (byte) ( value ) };
  }

  public static final byte[] encodeString( String value, String defaultCharset )
  {
    try
    {
      // An unsupported charset name is logged with strings[188] followed by the name, and the text
      // is then encoded with the platform default charset.
      return value.getBytes( defaultCharset );
    }
    catch( UnsupportedEncodingException e )
    {
      Logger.log( strings[188] + defaultCharset, e );
    }
    return value.getBytes();
  }

  public static WDDuree parseDuration( String valueOfIso, String iso )
  {
    int formatLength, valueLength;
    formatLength = iso.length();
    valueLength = valueOfIso.length();
    // An empty format gives the no-argument WDDuree without looking at the value.
    if( formatLength == 0 )
    {
      return new WDDuree();
    }

    int days, hrs, mns, scs, mls, sign;

    hrs = mns = scs = mls = days = 0;

    sign = 1;

    // the format and the value are both read from their last character backwards
    int i, j;
    char carIso;
    // Index i walks the format and j walks the value. By default each format character consumes
    // one value character, through the j-- at the end of the loop.
    for( i = formatLength - 1, j = valueLength - 1; i >= 0; i-- )
    {
      carIso = iso.charAt( i );

      // Once the value is used up, the remaining format characters are skipped, and any fields not
      // yet read stay 0.
      if( j < 0 )
      {
        break;
      }

      switch( carIso )
      {
        // A '+' in the format makes the duration negative when the value has '-' at the matching
        // position.
        case '+':
          if( j >= 0 )
          {
            final int nextMinusSign = valueOfIso.indexOf( '-', j );
            if( nextMinusSign == j )
            {
              sign = -1;
            }
          }
          break;
        case 'H':
          // Hours take two value characters when the format text starting one position earlier
          // begins with strings[136]; the extra format character is skipped with i -= 1.
          if( i >= 1 && iso.indexOf( strings[136], i - 1 ) == i - 1 )
          {
            hrs = parseInt( valueOfIso.substring( Math.max( 0, j - 1 ), Math.min( valueLength, j + 1 ) ) );
            j -= 2;
            i -= 1;
            continue;
          }
          break;
        case 'J':
        {
          // all the digits before this position are the days
          StringBuilder digits = new StringBuilder();
          // Days take every consecutive digit ending at j, so the count has no fixed width; the
          // digits are gathered backwards and reversed before parsing.
          while( j >= 0 && Character.isDigit( valueOfIso.charAt( j ) ) )
          {
            digits.append( valueOfIso.charAt( j ) );
            j--;
          }

          days = parseInt( digits.reverse().toString() );
          continue;
        }
        case 'S':
          if( i >= 1 && iso.indexOf( strings[139], i - 1 ) == i - 1 )
          {
            scs = parseInt( valueOfIso.substring( Math.max( 0, j - 1 ), Math.min( valueLength, j + 1 ) ) );
            j -= 2;
            i -= 1;
            continue;
          }
          break;
        case 'L':
          if( i >= 2 && iso.indexOf( strings[138], i - 2 ) == i - 2 )
          {
            // Milliseconds take three value characters as-is when strings[138] starts two format
            // positions earlier.
            mls = parseInt( valueOfIso.substring( Math.max( j - 2, 0 ), Math.min( valueLength, j + 1 ) ) );
            j -= 3;
            i -= 2;
            continue;
          }
          if( i >= 1 && iso.indexOf( strings[137], i - 1 ) == i - 1 )
          {
            // Two value characters are read as hundredths and scaled by 10, so "12" gives 120 ms.
            mls = parseInt( valueOfIso.substring( Math.max( 0, j - 1 ), Math.min( valueLength, j + 1 ) ) ) * 10;
            j -= 2;
            i -= 1;
            continue;
          }
          // A single value character is read as tenths and scaled by 100, so "7" gives 700 ms.
          mls = parseInt( valueOfIso.substring( Math.max( 0, j ), Math.min( valueLength, j + 1 ) ) ) * 100;
          break;
        case 'M':
          if( i >= 1 && iso.indexOf( strings[106], i - 1 ) == i - 1 )
          {
            mns = parseInt( valueOfIso.substring( Math.max( 0, j - 1 ), Math.min( valueLength, j + 1 ) ) );
            j -= 2;
            i -= 1;
            continue;
          }
          break;
        default:
          break;
      }
      // Format characters with no special meaning, and tokens whose check failed, skip exactly one
      // value character.
      j--;
    }
    return new WDDuree( days, hrs, mns, scs, mls, sign );
  }

  public static String getMessageForCode( int code )
  {
    // Each numeric code is mapped to a message key in strings and formatted with no arguments.
    // Some codes share a message: 16, 17, 19, 21, 22, 23 and 81 all use strings[23], and 1004 and
    // 1006 both use strings[15].
    switch( code )
    {
      case 1:
        return MessageFormatter.format( strings[68], new String[0] );
      case 151:
        return MessageFormatter.format( strings[69], new String[0] );
      case 70:
        return MessageFormatter.format( strings[83], new String[0] );
      case 34:
        return MessageFormatter.format( strings[8], new String[0] );
      case 150:
        return MessageFormatter.format( strings[40], new String[0] );
      case 131:
        return MessageFormatter.format( strings[14], new String[0] );
      case 111:
        return MessageFormatter.format( strings[64], new String[0] );
      case 113:
        return MessageFormatter.format( strings[30], new String[0] );
      case 10:
        return MessageFormatter.format( strings[49], new String[0] );
      case 4:
      case 8:
        return MessageFormatter.format( strings[22], new String[0] );
      case 9:
      case 5:
        return MessageFormatter.format( strings[17], new String[0] );
      case 3:
      case 7:
        return MessageFormatter.format( strings[12], new String[0] );
      case 24:
        return MessageFormatter.format( strings[21], new String[0] );
      case 25:
        return MessageFormatter.format( strings[16], new String[0] );
      case 27:
        return MessageFormatter.format( strings[25], new String[0] );
      case 155:
        return MessageFormatter.format( strings[34], new String[0] );
      case 154:
        return MessageFormatter.format( strings[42], new String[0] );
      case 62:
        return MessageFormatter.format( strings[53], new String[0] );
      case 28:
        return MessageFormatter.format( strings[89], new String[0] );
      case 30:
        return MessageFormatter.format( strings[28], new String[0] );
      case 19:
        return MessageFormatter.format( strings[23], new String[0] );
      case 14:
        return MessageFormatter.format( strings[32], new String[0] );
      case 13:
        return MessageFormatter.format( strings[24], new String[0] );
      case 1024:
        return MessageFormatter.format( strings[76], new String[0] );
      case 1007:
        return MessageFormatter.format( strings[45], new String[0] );
      case 1005:
        return MessageFormatter.format( strings[43], new String[0] );
      case 1006:
        return MessageFormatter.format( strings[15], new String[0] );
      case 81:
      case 23:
      case 22:
      case 21:
        return MessageFormatter.format( strings[23], new String[0] );
      case 26:
        return MessageFormatter.format( strings[18], new String[0] );
      case 16:
      case 17:
        return MessageFormatter.format( strings[23], new String[0] );
      case 20:
        return MessageFormatter.format( strings[62], new String[0] );
      case 36:
        return MessageFormatter.format( strings[71], new String[0] );
      case 37:
        return MessageFormatter.format( strings[97], new String[0] );
      case 1009:
        return MessageFormatter.format( strings[87], new String[0] );
      case 2:
      case 6:
        return MessageFormatter.format( strings[63], new String[0] );
      case 1000:
        return MessageFormatter.format( strings[29], new String[0] );
      case 12:
        return MessageFormatter.format( strings[86], new String[0] );
      case 1012:
        return MessageFormatter.format( strings[39], new String[0] );
      case 1004:
        return MessageFormatter.format( strings[15], new String[0] );
      case 1008:
        return MessageFormatter.format( strings[80], new String[0] );
      case 1011:
        return MessageFormatter.format( strings[73], new String[0] );
      case 1019:
        return MessageFormatter.format( strings[73], new String[0] );
      case 1003:
        return MessageFormatter.format( strings[61], new String[0] );
      case 1016:
        return MessageFormatter.format( strings[61], new String[0] );
      case 1002:
        return MessageFormatter.format( strings[43], new String[0] );
      case 1018:
        return MessageFormatter.format( strings[82], new String[0] );
      case 2006:
        return MessageFormatter.format( strings[96], new String[0] );
      case 1015:
        return MessageFormatter.format( strings[74], new String[0] );
      case 2011:
        return MessageFormatter.format( strings[13], new String[0] );
      case 2009:
        return MessageFormatter.format( strings[85], new String[0] );
      case 1025:
        return MessageFormatter.format( strings[50], new String[0] );
      case 1023:
        return MessageFormatter.format( strings[57], new String[0] );
      case 2031:
        return MessageFormatter.format( strings[10], new String[0] );
      case 2008:
        return MessageFormatter.format( strings[77], new String[0] );
      case 2023:
        return MessageFormatter.format( strings[94], new String[0] );
      case 2005:
        return MessageFormatter.format( strings[60], new String[0] );
      case 2004:
        return MessageFormatter.format( strings[48], new String[0] );
      case 1022:
        return MessageFormatter.format( strings[93], new String[0] );
      case 2007:
        return MessageFormatter.format( strings[99], new String[0] );
      case 2016:
        return MessageFormatter.format( strings[11], new String[0] );
      case 2010:
        return MessageFormatter.format( strings[88], new String[0] );
      case 1013:
        return MessageFormatter.format( strings[75], new String[0] );
      case 1030:
        return MessageFormatter.format( strings[70], new String[0] );
      case 1021:
        return MessageFormatter.format( strings[31], new String[0] );
      case 1035:
        return MessageFormatter.format( strings[33], new String[0] );
      case 1026:
        return MessageFormatter.format( strings[20], new String[0] );
      case 2064:
        return MessageFormatter.format( strings[37], new String[0] );
      case 1001:
        return MessageFormatter.format( strings[84], new String[0] );
      case 1020:
        return MessageFormatter.format( strings[44], new String[0] );
      case 1033:
        return MessageFormatter.format( strings[38], new String[0] );
      case 2018:
        return MessageFormatter.format( strings[35], new String[0] );
      case 2012:
        return MessageFormatter.format( strings[66], new String[0] );
      case 2014:
        return MessageFormatter.format( strings[58], new String[0] );
      case 1014:
        return MessageFormatter.format( strings[59], new String[0] );
      case 2002:
        return MessageFormatter.format( strings[95], new String[0] );
      case 1029:
        return MessageFormatter.format( strings[54], new String[0] );
      case 2001:
        return MessageFormatter.format( strings[56], new String[0] );
      case 2062:
        return MessageFormatter.format( strings[91], new String[0] );
      case 2063:
        return MessageFormatter.format( strings[67], new String[0] );
      case 2003:
        return MessageFormatter.format( strings[79], new String[0] );
      case 2019:
        return MessageFormatter.format( strings[9], new String[0] );
      case 2013:
        return MessageFormatter.format( strings[47], new String[0] );
      case 1010:
        return MessageFormatter.format( strings[92], new String[0] );
      case 2026:
        return MessageFormatter.format( strings[26], new String[0] );
      case 2030:
        return MessageFormatter.format( strings[90], new String[0] );
      case 2027:
        return MessageFormatter.format( strings[36], new String[0] );
      case 1027:
        return MessageFormatter.format( strings[72], new String[0] );
      case 2022:
        return MessageFormatter.format( strings[65], new String[0] );
      case 2015:
        return MessageFormatter.format( strings[41], new String[0] );
      case 1032:
        return MessageFormatter.format( strings[19], new String[0] );
      case 1028:
        return MessageFormatter.format( strings[51], new String[0] );
      case 1034:
        return MessageFormatter.format( strings[98], new String[0] );
      case 2020:
        return MessageFormatter.format( strings[27], new String[0] );
      case 1017:
        return MessageFormatter.format( strings[55], new String[0] );
      case 2028:
        return MessageFormatter.format( strings[78], new String[0] );
      case 2029:
        return MessageFormatter.format( strings[52], new String[0] );
      case 2017:
        return MessageFormatter.format( strings[81], new String[0] );
      default:
        // Codes not listed above get the message keyed by strings[46].
        return MessageFormatter.format( strings[46], new String[0] );
    }
  }

  /**
   * Returns strings[6] for null. Otherwise it keeps the first eight characters of the
   * getDateFormat output, so output shorter than eight characters makes substring throw
   * StringIndexOutOfBoundsException.
   */
  public static final String formatDateShort( Date date )
  {
    if( date == null )
    {
      return strings[6];
    }
    else
      return getDateFormat().format( date ).substring( 0, 8 );
  }

  public static final int toOneBased( int i )
  {
    // Shifts 0-based indexes up by one (0 gives 1); negative values are returned unchanged.
    if( i >= 0 )
    {
      return i + 1;
    }
    return i;
  }

  public static final boolean isTrue( String s )
  {
    // Text equal to strings[117] is true; otherwise the leading integer decides, so "0" and "abc"
    // are false and "2" is true. A null string throws NullPointerException.
    if( s.equals( strings[117] ) )
    {
      return true;
    }
    int i = parseInt( s );
    return i == 0 ? false : true;
  }

  public static final long parseLong( final String value )
  {

    long res = 0;
    // Same scanner as parseInt, but accumulating into a long, so the range before silent wrapping
    // is 64 bits.
    final char[] chars = value.trim().toCharArray();

    int sign = 1;
    int index = 0;

    if( chars.length != 0 )
    {
      if( chars[0] == '+' )
      {
        index = 1;
        sign = 1;
      }
      else if( chars[0] == '-' )
      {
        index = 1;
        sign = -1;
      }

      while( index < chars.length && Character.isDigit( chars[index] ) )
      {
        res = res * 10 + Character.digit( chars[index], 10 );
        index++;
      }
    }

    return res * sign;
  }

  public static final BigDecimal parseBigDecimal( final String value )
  {
    try
    {
      // Double.parseDouble acts as a first filter. A NumberFormatException from it or from the
      // BigDecimal constructor, for example "1d", which the first accepts and the second rejects,
      // leads to the fallback below.
      Double.parseDouble( value );
      return new BigDecimal( value );
    }
    catch( final NumberFormatException e )
    {
      // The fallback passes the value through WDChaine before building the BigDecimal; an
      // exception thrown here is not caught.
      return new BigDecimal( new WDChaine( value ).g() );
    }
  }

  public static char[] toXoredChars( String input )
  {
    // Only a single-character input is changed; empty and longer inputs come back as unchanged
    // char arrays for decodeChars to process.
    final char[] chars = input.toCharArray();
    if( chars.length == 1 )
    {
      chars[0] = (char) ( 'd' ^ chars[0] ); // 'd' //0x64
    }
    return chars;
  }
}
