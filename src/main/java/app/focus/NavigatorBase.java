/*
 * State read by navigators: the component focus moves from, and a switch that turns navigation
 * off.
 */
package app.focus;

import app.widget.RenderHost;

public abstract class NavigatorBase {
    public RenderHost component = null;
    public boolean enabled = true;
}
