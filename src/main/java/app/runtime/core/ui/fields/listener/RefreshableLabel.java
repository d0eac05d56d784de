package app.runtime.core.ui.fields.listener;

import app.runtime.core.ui.fields.LabelBase;

public interface RefreshableLabel
    extends LabelBase
{
  void refresh();
}
