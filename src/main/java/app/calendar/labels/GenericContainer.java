package app.calendar.labels;

import java.util.ArrayList;

/** A growable list of items, in the order they were added. */
public class GenericContainer<T> extends ArrayList<T> {
}
