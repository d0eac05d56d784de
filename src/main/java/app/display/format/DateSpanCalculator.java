/*
 * Measures the gap between two date-times or a duration, and leaves the results in public counter
 * fields that callers read afterwards. computeDuration first calls resetCounters, then flattens
 * duration into a minute total, a day total and a seconds count. countMonthsSpan compares
 * startDate and endDate as month indices, stores whole months in monthCount and returns the
 * leftover days, without resetting the other counters. Callers must set duration, or startDate,
 * endDate and reverse, before the matching call. getOptionLabel reads a language option from the
 * shared context and builds a formatted fallback when none is found.
 */
package app.display.format;

import app.calendar.labels.DateLabels;
import app.messages.MessageFormatter;
import common.text.StringDecoder;
import fr.pcsoft.wdjava.core.types.WDDateHeure;
import fr.pcsoft.wdjava.core.types.WDDuree;
import platform.resources.messages.context.ContextHolder;

public class DateSpanCalculator {
    public static final String FIRST_TEXT = decode(prepare(""));
    public static final String SECOND_TEXT = decode(prepare(""));
    public static final String THIRD_TEXT = decode(prepare(""));
    public static final String FOURTH_TEXT = decode(prepare(""));
    public static final String FIFTH_TEXT = decode(prepare(""));
    public static final String SIXTH_TEXT = decode(prepare(""));
    public static final String SEVENTH_TEXT = decode(prepare(""));
    public static final String EIGHTH_TEXT = decode(prepare(""));
    public static final String NINTH_TEXT = decode(prepare(""));
    /**
     * Built once at class load; only entry 9 is read in this class, as the prefix of the fallback
     * label in getOptionLabel.
     */
    public static final String[] labels = new String[] { decode(prepare("")), decode(prepare("")),
            decode(prepare("")), decode(prepare("")), decode(prepare("")), decode(prepare("")),
            decode(prepare("")), decode(prepare("")), decode(prepare("")), decode(prepare("")) };

    public int yearCount = 0;
    public int monthCount = 0;
    public int weekCount = 0;
    public int dayCount = 0;
    public long secondCount = 0L;
    public long minuteCount = 0L;
    public long dayTotal = 0L;
    public boolean inclusive = true;
    /**
     * When true, countMonthsSpan takes month length from the end date's month instead of the start
     * date's.
     */
    public boolean reverse = false;
    public WDDateHeure startDate = null;
    public WDDateHeure endDate = null;
    public WDDuree duration = null;

    // XOR each character with a key that cycles over five values.
    public static String decode(final char[] chars) {
        final int length = chars.length;
        for (int i = 0; i < length; i++) {
            final int key;
            // The key depends only on the position: index 7 gives 7 % 5 = 2 and key 76, while
            // index 10 wraps back to key 87.
            switch (i % 5) {
                case 0:
                    key = 87;
                    break;
                case 1:
                    key = 79;
                    break;
                case 2:
                    key = 76;
                    break;
                case 3:
                    key = 101;
                    break;
                default:
                    key = 114;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return StringDecoder.decode(chars);
    }

    // Values shorter than two characters get an extra XOR on their first character.
    public static char[] prepare(final String text) {
        final char[] chars = text.toCharArray();
        if (chars.length == 1) {
            // 0x72 equals decode's fifth key, 114; a one-character array gets 0x72 here and 87 in
            // decode, a net XOR of 0x25.
            chars[0] ^= 0x72;
        }
        return chars;
    }

    public String getOptionLabel(final int index) {
        final Object option = ContextHolder.getContexte().getLanguageSettings().getOptionLinguistique(2, index);
        if (option == null) {
            // The index is appended as decimal text to labels[9], so index 4 appends "4", and the
            // result is formatted with no arguments.
            return MessageFormatter.format(DateSpanCalculator.labels[9] + index, new String[0]);
        }
        return option.toString();
    }

    public final void computeDuration() {
        // Resetting first means yearCount, monthCount, weekCount and dayCount, which this method
        // never sets, end at zero rather than keeping values from an earlier call.
        this.resetCounters();
        final int minutes = Math.abs(this.duration.getMinutes());
        final int hoursOfDays = Math.abs(this.duration.getJours()) * 24;
        final int hours = Math.abs(this.duration.getHeures());
        // Each component passes through Math.abs, so sign is dropped. Example: 2 days, 3 hours and
        // 15 minutes give (48 + 3) * 60 + 15 = 3075. The sum is computed in int before widening to
        // long, and seconds stay separate in secondCount.
        this.minuteCount = (hoursOfDays + hours) * 60 + minutes;
        this.dayTotal = Math.abs(this.duration.getJours());
        this.secondCount = Math.abs(this.duration.getSecondes());
    }

    public final int countMonthsSpan() {
        final int startMonth = this.startDate.getMois();
        // Folding the year into a month index lets months in different years be compared by
        // subtraction: getAnnee 10 with getMois 3 gives 123, and getAnnee 11 with getMois 1 gives
        // 133, a gap of 10.
        final int startIndex = startMonth + this.startDate.getAnnee() * 12;
        final int endMonth = this.endDate.getMois();
        final int endIndex = endMonth + this.endDate.getAnnee() * 12;
        final int monthDiff = Math.abs(startIndex - endIndex);
        if (monthDiff != 0) {
            // Provisionally counts one month fewer, treating the last month as incomplete;
            // branches below raise it back to monthDiff when the day of month has not rolled past.
            this.monthCount = monthDiff - 1;
            if (this.reverse) {
                final int startDay = this.startDate.getJour();
                if (startDay > this.endDate.getJour()) {
                    // Reverse case with the later start day: result is the start day plus the days
                    // from the end day to the end of the end date's month. Example: start 20, end
                    // 5, month length 30 gives |5 - 30| = 25, so 45.
                    final int remainingDays = Math
                            .abs(this.endDate.getJour()
                                    - DateLabels.createDate(this.endDate.getAnnee(), this.endDate.getMois()).getNbJoursMois());
                    return this.startDate.getJour() + remainingDays;
                } else {
                    this.monthCount = monthDiff;
                    if (this.endDate.getJour() != this.startDate.getJour()) {
                        return Math.abs(this.endDate.getJour() - this.startDate.getJour());
                    } else {
                        return 0;
                    }
                }
            } else {
                final int startDay = this.startDate.getJour();
                if (startDay < this.endDate.getJour()) {
                    // Forward case with the later end day: days left in the start date's month
                    // plus the end day. Example: start 10 in a 31-day month, end 15 gives 21 + 15
                    // = 36.
                    return Math.abs(this.startDate.getJour() - DateLabels
                            .createDate(this.startDate.getAnnee(), this.startDate.getMois()).getNbJoursMois()) + this.endDate.getJour();
                } else {
                    this.monthCount = monthDiff;
                    if (startDay != this.endDate.getJour()) {
                        return Math.abs(this.startDate.getJour() - this.endDate.getJour());
                    } else {
                        return 0;
                    }
                }
            }
        } else {
            // Same month and year: monthCount becomes 0, reverse is ignored, and only the absolute
            // day gap is returned.
            this.monthCount = monthDiff;
            return Math.abs(this.startDate.getJour() - this.endDate.getJour());
        }
    }

    /**
     * Only the numeric counters are cleared; inclusive, reverse, both dates and duration keep
     * their values.
     */
    public final void resetCounters() {
        this.yearCount = 0;
        this.monthCount = 0;
        this.weekCount = 0;
        this.dayCount = 0;
        this.minuteCount = 0L;
        this.secondCount = 0L;
        this.dayTotal = 0L;
    }
}
