/*
 * Exposes one GregorianCalendar, taken from TextConverter when the interface initializes, as a
 * constant.
 */
package app.wd.types;

import app.text.TextConverter;

import java.util.GregorianCalendar;

public interface CalendarHolder {
   GregorianCalendar calendar = TextConverter.getCalendar();
}
