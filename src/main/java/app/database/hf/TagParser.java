/*
 * Converts type codes between two numberings and pulls indexed parameter names out of SQL text.
 * mapCode and mapIdToCode are independent switch tables. parseNames compiles the shared pattern
 * from the tokens table on first use, collects distinct group-1 matches, then places each name at
 * the slot given by its number after '#'.
 */
package app.database.hf;

import app.log.Logger;

import common.text.StringDecoder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * TagParser estrae i nomi di parametro nella forma {@code nome#indice}
 * e converte i codici di tipo fra le due numerazioni.
 */
public class TagParser
{
  /**
   * Built during class initialization; mapIdToCode uses entry 0 as a log prefix and parseNames
   * compiles entry 23 as its pattern.
   */
  public static final String[] tokens =
    {
      decodeChars(toXorChars("")),
      decodeChars(toXorChars("")),
      decodeChars(toXorChars("")),
      decodeChars(toXorChars("")),
      decodeChars(toXorChars("")),
      decodeChars(toXorChars("")),
      decodeChars(toXorChars("")),
      decodeChars(toXorChars("")),
      decodeChars(toXorChars("")),
      decodeChars(toXorChars("")),
      decodeChars(toXorChars("")),
      decodeChars(toXorChars("")),
      decodeChars(toXorChars("")),
      decodeChars(toXorChars("")),
      decodeChars(toXorChars("")),
      decodeChars(toXorChars("")),
      decodeChars(toXorChars("")),
      decodeChars(toXorChars("")),
      decodeChars(toXorChars("")),
      decodeChars(toXorChars("")),
      decodeChars(toXorChars("")),
      decodeChars(toXorChars("")),
      decodeChars(toXorChars("")),
      decodeChars(toXorChars(""))
    };
  /**
   * Null until the first parseNames call compiles it, then reused by every later call.
   */
  public static Pattern pattern=null;
  /**
   * Most codes map to themselves; others move, e.g. 12 gives 26 and 24 gives 1.
   */
  public static int mapCode(int code)
  {
    switch(code)
    {
      case 2:
        return 2;
      case 3:
        return 3;
      case 4:
        return 4;
      case 5:
        return 5;
      case 6:
        return 6;
      case 7:
        return 7;
      case 9:
        return 9;
      case 11:
        return 11;
      case 12:
        return 26;
      case 14:
        return 14;
      case 17:
        return 17;
      case 24:
        return 1;
      case 25:
        return 19;
      case 26:
        return 22;
      case 27:
        return 20;
      case 29:
        return 15;
      case 30:
        return 18;
      case 34:
        return 24;
      case 35:
        return 25;
      case 36:
        return 12;
      case 37:
        return 27;
      case 38:
        return 28;
      case 39:
        return 29;
      case 40:
        return 30;
      case 41:
        return 31;
      case 44:
        return 34;
      case 45:
        return 36;
      case 46:
        return 35;
      case 47:
        return 37;
      case 48:
        return 38;
      case 99:
        return 23;
    }
    // Any unlisted code, such as 0, 1, 8 or 10, yields 0.
    return 0;
  }

  /**
   * Not a strict inverse of mapCode: ids 10 and 14 both give 14, and 16, 18 and 21 all give 30;
   * mapCode(12) is 26 and mapIdToCode(26) is 12.
   */
  public static int mapIdToCode(int id)
  {
    switch (id)
    {
      case 1:
        return 24;
      case 2:
        return 2;
      case 3:
        return 3;
      case 4:
        return 4;
      case 5:
        return 5;
      case 6:
        return 6;
      case 7:
        return 7;
      case 9:
        return 9;
      case 10:
        return 14;
      case 11:
        return 11;
      case 12:
        return 36;
      case 14:
        return 14;
      case 15:
        return 29;
      case 16:
        return 30;
      case 17:
        return 17;
      case 18:
        return 30;
      case 19:
        return 25;
      case 20:
        return 27;
      case 21:
        return 30;
      case 22:
        return 26;
      case 23:
        return 28;
      case 24:
        return 34;
      case 25:
        return 35;
      case 26:
        return 12;
      case 27:
        return 37;
      case 28:
        return 38;
      case 29:
        return 39;
      case 30:
        return 40;
      case 31:
        return 41;
      case 34:
        return 44;
      case 35:
        return 46;
      case 36:
        return 45;
      case 37:
        return 47;
      case 38:
        return 48;
    }
    // Unlisted ids are logged with the id appended to entry 0 and fall back to 2.
    Logger.log(tokens[0]+id);
    return 2;
  }

  /**
   * Estrae i nomi dei parametri trovati dal pattern. Ogni corrispondenza distinta
   * nella forma {@code nome#indice} viene posta in {@code names[indice]}.
   *
   * @param sql the sql
   * @return the string[]
   */
  public static String[] parseNames(String sql)
  {
    try
    {
      if(pattern==null) pattern = Pattern.compile(tokens[23]);
    }
    catch(NumberFormatException ignored)
    {
      throw ignored;
    }
    ArrayList found=new ArrayList(10);
    int start=0;
    Matcher matcher=pattern.matcher(sql);
    // find(start) resets the matcher and searches from start, which moves to the end of group 1 so
    // the next search begins after the current tag.
    while(matcher.find(start))
    {
      start=matcher.end(1);
      String tag=matcher.group(1);
      if(tag==null) continue;
      try
      {
        // Keeps each tag once, in first-seen order, so a repeated placeholder adds no slot.
        if(!found.contains(tag)) found.add(tag);
      }
      catch(NumberFormatException ignored)
      {
        throw ignored;
      }
    }
    // One slot per distinct tag; tags with no '#' after their first character leave slots null,
    // and each number must be below the distinct-tag count.
    String []names=new String[found.size()];
    for(Iterator i=found.iterator();i.hasNext();)
    {
      String tag=i.next().toString();
      // lastIndexOf lets the name itself contain '#': 'x#y#2' splits into name 'x#y' and index 2.
      int hash=tag.lastIndexOf('#');
      if(hash>0)
      {
        String name=tag.substring(0,hash);
        int index=0;
        try
        {
          // A number that fails to parse leaves index 0. Example: tags 'a#1' and 'b#0' give names
          // {b, a}.
          index=Integer.parseInt(tag.substring(hash+1,tag.length()));
        }
        catch(NumberFormatException ignored)
        {
        }
        names[index]=name;
      }
    }
    return names;
  }

  public static char[] toXorChars(String s)
  {
    char[] chars=s.toCharArray();
    // Only a one-character string is XORed with 114; other strings pass through unchanged.
    if(chars.length==1) chars[0]=(char)(chars[0]^114);
    return chars;
  }

  public static String decodeChars(char[] args)
  {
    int i=0;
    // Each character is XORed in place with a key picked by its position modulo 5 before
    // StringDecoder.decode runs.
    for(final int len=args.length;len>i;i++)
      args[i]=(char)(args[i]^((i%5)==0?36:((i%5)==1||(i%5)==2)?60:((i%5)==3)?26:114));
    return StringDecoder.decode(args);
  }
}
