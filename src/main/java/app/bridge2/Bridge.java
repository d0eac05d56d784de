package app.bridge2;

/** Marks the runtime's bridge to a secondary project (ProjectSync). */
public interface Bridge {
}
