package app.focus;

import app.Component;

public abstract class NavigatorBase {
    public Component component = null;
    public boolean enabled = true;
}
