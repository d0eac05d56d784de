package ui.listener;

import app.ui.control.LabelBase;

public interface ImageEventListener extends LabelBase {
  public abstract void onImageEvent();
}
