package d.a.a.calendar;

/**
 * FREQ of a recurrence rule; its name is the text written after FREQ=.
 */
public enum Frequency
{
	DEFAULT, SECONDLY, MINUTELY, HOURLY, DAILY, WEEKLY, MONTHLY, YEARLY
}
