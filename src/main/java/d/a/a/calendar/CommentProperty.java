package d.a.a.calendar;

import fr.pcsoft.wdjava.agenda.WDICalendar$Comment;

/**
 * Property COMMENT
 */
public final class CommentProperty implements Property<WDICalendar$Comment>
{
}
