/*
 * Groups one column's settings as public mutable fields, two string-wrapper fields and six
 * integer-wrapper fields, each starting as a new empty instance.
 */
package app.db.settings;

import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDEntier4;

public final class ColumnSettings {
    public WDChaine name = new WDChaine();
    public WDEntier4 width = new WDEntier4();
    public WDEntier4 height = new WDEntier4();
    public WDEntier4 precision = new WDEntier4();
    public WDEntier4 position = new WDEntier4();
    public WDEntier4 flags = new WDEntier4();
    public WDChaine defaultValue = new WDChaine();
    public WDChaine comment = new WDChaine();
}
