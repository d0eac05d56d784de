package app.wd.types;

/** The units a duration can be read in, each with its length in milliseconds. */
public enum ObjectKind {
    DAY(86400000L),
    HOUR(3600000L),
    MINUTE(60000L),
    SECOND(1000L),
    MILLISECOND(1L);

    /** The unit's length in milliseconds. */
    public final long millis;

    ObjectKind(long millis) {
        this.millis = millis;
    }
}
