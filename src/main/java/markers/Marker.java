/*
 * Declares an empty interface with no methods, which types can implement as a tag.
 */
package markers;

public interface Marker {}
