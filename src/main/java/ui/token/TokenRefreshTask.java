/*
 * Runnable that calls LayoutUtil.refresh; its ImeLabels argument is not stored.
 */
package ui.token;

import app.ui.layout.LayoutUtil;

public class TokenRefreshTask implements Runnable {
  public TokenRefreshTask(ImeLabels owner) {
  }

  @Override
  public void run() {
    LayoutUtil.refresh();
  }
}
