package app.wd.types;

/** Marks the value types that hold an integer number (the runtime's integer variables). */
public interface NumericValue {
}
