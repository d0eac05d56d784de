package app.database.hf;

/** Marks a part of the data layer's SQL side (a query formatter or dialect, a field description) that can be copied. */
public interface DatabaseItem {
}
