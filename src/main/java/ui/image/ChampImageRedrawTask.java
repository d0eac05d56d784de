/*
 * Runnable that returns if the image field is released, otherwise calls WDChampImage.b when bit
 * 0x40 of g1 is set.
 */
package ui.image;

import fr.pcsoft.wdjava.ui.champs.image.WDChampImage;

public class ChampImageRedrawTask implements Runnable {
  public final WDChampImage image;
  public ChampImageRedrawTask(WDChampImage parent) {
    image = parent;
  }

  @Override
  public void run() {
    if (image.isReleased())
      return;
    if ((image.g1 & 0x40) == 64)
      WDChampImage.b(image);
  }
}
