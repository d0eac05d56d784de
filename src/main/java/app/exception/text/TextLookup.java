package app.exception.text;

/** Evaluates an expression on a text source and gives the result as text. */
public interface TextLookup {

	String evaluate(int flags, String expression);
}
