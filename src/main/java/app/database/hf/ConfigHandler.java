package app.database.hf;

/** Marks a class that holds or reads the data engine's configuration (its strings, its connection descriptions). */
public interface ConfigHandler {
}
