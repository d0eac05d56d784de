package app.calendar.labels;

/**
 * Splits a text holding a list of names (the names of the days or of the months in a linguistic
 * option) into its names. The names may be separated by tabs, line breaks, ';' or ','.
 */
public final class StringSplitter
{
  private StringSplitter()
  {
  }

  /** The names of the list, in order, without the blanks around them. */
  public static String[] split( String list )
  {
    String text = list.trim();
    if (text.isEmpty())
    {
      return new String[0];
    }
    return text.split( "\\s*[\\t\\r\\n;,]+\\s*" );
  }
}
