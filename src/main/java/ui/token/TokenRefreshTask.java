package ui.token;

import app.ui.util.LayoutUtil;

public class TokenRefreshTask implements Runnable {
  public TokenRefreshTask(ImeLabels owner) {
  }

  @Override
  public void run() {
    LayoutUtil.refresh();
  }
}
