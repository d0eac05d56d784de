package app.text;

/**
 * A runtime object that may say whether it is evaluated as the value it holds (true) or handled
 * as the object itself (false).
 */
public interface Evaluable {
    boolean isEvaluable();
}
