/*
 * A report row holding a file path. It is never a header, the adapter shows it as an image, and
 * the click listener opens it.
 */
package app.crash.report;

/**
 * Simple file entry.
 */
public final class FileEntry implements ReportItem {

    public final String path;

    public FileEntry(String path) {
        super();
        this.path = path;
    }

    @Override
    public boolean isHeader() {
        return false;
    }
}
