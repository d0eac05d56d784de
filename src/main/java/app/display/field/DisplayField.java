package app.display.field;

/** A field that shows text under an input mask: the formats read the text it shows now. */
public interface DisplayField {
    /** The text the field shows before the typed characters are added. */
    String getTexteAffiche();
}
