package app.runtime.core.ui.control;

/** A control whose values are drawn by the controls it holds (a looper: one drawing per row). */
public interface RenderSourceBase {
}
