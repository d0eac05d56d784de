/*
 * Listener interface extending LabelBase with a single onImageEvent callback.
 */
package ui.listener;

import app.widget.LabelBase;

public interface ImageEventListener extends LabelBase {
  public abstract void onImageEvent();
}
