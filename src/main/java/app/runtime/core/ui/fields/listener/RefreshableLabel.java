/*
 * Declares a label that can be told to refresh, on top of LabelBase.
 */
package app.runtime.core.ui.fields.listener;

import app.widget.LabelBase;

public interface RefreshableLabel
    extends LabelBase
{
  /**
   * Implementations redo their displayed state when this is called.
   */
  void refresh();
}
