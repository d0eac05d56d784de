package app.calendar.labels;

import app.log.Logger;
import app.calendar.platform.OverlayView;
import common.text.StringDecoder;

/**
 * Holds the overlay view and creates it by reflection when needed.
 */
public class ViewProvider {
  public final static String[] strings = new String[] {
      decodeString(prepareChars("")),
      decodeString(prepareChars("")),
  };
  public static OverlayView view = null;
    public static String decodeString(char[] cc) {
      int l=cc.length;
      for (int i=0;l>i;i++) {
        char c = cc[i];
        switch (i%5) {
        case 0: c ^= 0x5e; break;
        case 1: c ^= 0x18; break;
        case 2: c ^= 0x7b; break;
        case 3: c ^= 0x16; break;
        case 4: c ^= 0x4f; break;
        }
        cc[i] = c;
      }
      return StringDecoder.decode(cc);
    }
    public static char[] prepareChars(String str) {
      char[] cx = str.toCharArray();
      if (cx.length == 1) { cx[0] ^= 0x4f; }
      return cx;
    }

  /**
   * @return true if the view for the overlay is shown.
   */
  public synchronized static final boolean isViewShown() {
    boolean result = false;

    if (view != null) {
      result = view.isShown();
    }

    return result;
  }

  /**
   * Receive the view for the overlay. Creates a new overlay view in case of destroyed view.
   *
   * @return view for the Android overlay.
   */
  public synchronized static OverlayView getOrCreateView() {
    if (view == null || view.isDestroyed() ) {
      try {
        view = (OverlayView) Class.forName(strings[0]).newInstance();
      } catch (Exception e) {
        Logger.log(strings[1], e);
      }
    }

    return view;
  }

}
