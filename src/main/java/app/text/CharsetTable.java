package app.text;

/** The type of a table mapping languages and code pages to charset names (see CodePages). */
public interface CharsetTable {
}
