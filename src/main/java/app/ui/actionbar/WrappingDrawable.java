package app.ui.actionbar;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import fr.pcsoft.wdjava.ui.actionbar.WDActionBar;

// Classe de "wrap" pour le drawable passé de la barre d'action (pour la gestion
// des images)
public class WrappingDrawable extends Drawable {
  /**
   * Drawable encapsulé, auquel le dessin et les propriétés sont délégués.
   */
  public Drawable           wrapped;
  /**
   * Indique si le drawable encapsulé a déjà été muté.
   */
  public boolean    mutated;

  /**
   * Constructeur principal.
   * 
   * @param actionBar
   *          La référence à la barre d'action qui va utiliser cet encapsulage.
   * @param drawable
   *          Le drawable à encapsuler.
   */
  public WrappingDrawable(final WDActionBar actionBar, final Drawable drawable) {
    wrapped = drawable;
  }

  /*
   * (non-Java doc)
   * @see android.graphics.drawable.Drawable#draw(android.graphics.Canvas)
   */
  @Override
  public void draw(final Canvas canvas) {
    if (wrapped != null) {
      wrapped.draw(canvas);
    }
  }

  /*
   * (non-Java doc)
   * @see android.graphics.drawable.Drawable#getIntrinsicHeight()
   */
  @Override
  public int getIntrinsicHeight() {
    return wrapped != null ? wrapped.getIntrinsicHeight() : -1;
  }

  /*
   * (non-Java doc)
   * @see android.graphics.drawable.Drawable#getIntrinsicWidth()
   */
  @Override
  public int getIntrinsicWidth() {
    return wrapped != null ? wrapped.getIntrinsicWidth() : -1;
  }

  /*
   * (non-Java doc)
   * @see android.graphics.drawable.Drawable#getOpacity()
   */
  @Override
  public int getOpacity() {
    return wrapped != null ? wrapped.getOpacity() : PixelFormat.TRANSPARENT;
  }

  /*
   * (non-Java doc)
   * @see android.graphics.drawable.Drawable#mutate()
   */
  @Override
  public Drawable mutate() {
    if (wrapped != null) {
      if (!mutated && super.mutate() == this) {
        wrapped.mutate();
        mutated = true;
      }
    }
    return this;
  }

  /*
   * (non-Java doc)
   * @see android.graphics.drawable.Drawable#onBoundsChange(android.graphics.Rect)
   */
  @Override
  public void onBoundsChange(final Rect bounds) {
    if (wrapped != null) {
      wrapped.setBounds(bounds);
    }
  }

  /*
   * (non-Java doc)
   * @see android.graphics.drawable.Drawable#setAlpha(int)
   */
  @Override
  public void setAlpha(final int alpha) {
    if (wrapped != null) {
      wrapped.setAlpha(alpha);
    }
  }

  /*
   * (non-Java doc)
   * @see android.graphics.drawable.Drawable#setColorFilter(android.graphics.ColorFilter
   * )
   */
  @Override
  public void setColorFilter(final ColorFilter cf) {
    // Bloquée, pas de color filter
  }

  /*
   * (non-Java doc)
   * @see android.graphics.drawable.Drawable#setDither(boolean)
   */
  @Override
  public void setDither(final boolean dither) {
    if (wrapped != null) {
      wrapped.setDither(dither);
    }
  }

  /*
   * (non-Java doc)
   * @see android.graphics.drawable.Drawable#setFilterBitmap(boolean)
   */
  @Override
  public void setFilterBitmap(final boolean filter) {
    if (wrapped != null) {
      wrapped.setFilterBitmap(filter);
    }
  }

  @Override
  public void setTint(final int tint) {
    // Bloquée, pas de tint inseré dans le composant
  }
}
