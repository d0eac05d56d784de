/*
 * Declares an empty interface with no methods, which types can implement as a tag.
 */
package tokens;

public interface Token {

}
