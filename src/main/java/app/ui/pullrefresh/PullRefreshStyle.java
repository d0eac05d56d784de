/*
 * Empty marker interface; implementing it adds no methods or constants.
 */
package app.ui.pullrefresh;

public interface PullRefreshStyle {
}
