package ui.image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.runtime.AndroidAppRuntime;

import com.ixririx.makhlouf.to_do_list.wdgen.GWDFFEN_Accueil;

import fr.pcsoft.wdjava.ui.champs.image.WDChampImage;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** An image control with a zoom pinches between its fitted size and its maximum zoom. */
@RunWith(RobolectricTestRunner.class)
public class ChampImageViewTest {

	@After
	public void arreter() {
		AndroidAppRuntime.instance.releaseAll();
		AndroidAppRuntime.instance = null;
	}

	private static long debut;

	/** A two-finger event: both fingers on the horizontal line y = 100, at x0 and x1. */
	private static MotionEvent deuxDoigts(int action, float x0, float x1) {
		MotionEvent.PointerProperties[] doigts = new MotionEvent.PointerProperties[2];
		MotionEvent.PointerCoords[] positions = new MotionEvent.PointerCoords[2];
		float[] xs = {x0, x1};
		for (int n = 0; n < 2; n++) {
			doigts[n] = new MotionEvent.PointerProperties();
			doigts[n].id = n;
			doigts[n].toolType = MotionEvent.TOOL_TYPE_FINGER;
			positions[n] = new MotionEvent.PointerCoords();
			positions[n].x = xs[n];
			positions[n].y = 100;
			positions[n].pressure = 1;
			positions[n].size = 1;
		}
		return MotionEvent.obtain(debut, SystemClock.uptimeMillis(), action, 2, doigts, positions, 0, 0, 1, 1, 0, 0, 0, 0);
	}

	/** Two fingers go from one span to the other around x = 100, in steps (wider than the detector's minimum span). */
	private static void pincer(ImageView vue, float ecartDebut, float ecartFinal) {
		debut = SystemClock.uptimeMillis();
		vue.dispatchTouchEvent(MotionEvent.obtain(debut, debut, MotionEvent.ACTION_DOWN, 100 - ecartDebut / 2, 100, 0));
		vue.dispatchTouchEvent(deuxDoigts(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT),
				100 - ecartDebut / 2, 100 + ecartDebut / 2));
		for (int pas = 1; pas <= 10; pas++) {
			float demi = (ecartDebut + (ecartFinal - ecartDebut) * pas / 10f) / 2;
			vue.dispatchTouchEvent(deuxDoigts(MotionEvent.ACTION_MOVE, 100 - demi, 100 + demi));
		}
	}

	@Test
	public void pinchZoomsWithinTheImageLimits() {
		Activity accueil = Robolectric.buildActivity(GWDFFEN_Accueil.WDActiviteFenetre.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		WDChampImage champ = new WDChampImage();
		champ.setTailleInitiale(200, 200);
		champ.c1 = "images\\Material Design Blue_Btn_Std@dpi160.png";
		champ.setParamImage(6, 0, true, 150);
		FrameLayout parent = new FrameLayout(accueil);
		((ViewGroup) accueil.findViewById(android.R.id.content)).addView(parent);
		champ.placer(parent);
		shadowOf(Looper.getMainLooper()).idle();
		ChampImageView vue = (ChampImageView) champ.getVue();
		assertNotNull(vue.getDrawable());
		assertEquals(ImageView.ScaleType.MATRIX, vue.getScaleType());
		// the image is fitted in the control's rectangle
		assertEquals(new RectF(0, 0, champ.Y0, champ.Z0), vue.getBounds());
		RectF affichee = vue.getDisplayRect();
		assertTrue(Math.round(affichee.width()) == champ.Y0 || Math.round(affichee.height()) == champ.Z0);

		// spreading the fingers far grows the image up to 150 %, no further
		pincer(vue, 200, 500);
		assertEquals(1.5f, vue.getScale(), 0.001f);
		vue.dispatchTouchEvent(deuxDoigts(MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), -150, 350));
		vue.dispatchTouchEvent(MotionEvent.obtain(debut, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, -150, 100, 0));
		assertEquals(1.5f, vue.getScale(), 0.001f);

		// pinching them close, later than a double tap, shrinks it down to its minimum scale
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		pincer(vue, 500, 200);
		assertEquals(vue.minScale, vue.getScale(), 0.001f);
	}

	/** An image loaded in the background: the sync icon shows in its place until the redraw task shows the image. */
	@Test
	public void backgroundImageShowsTheSyncIconUntilLoaded() throws InterruptedException {
		Activity accueil = Robolectric.buildActivity(GWDFFEN_Accueil.WDActiviteFenetre.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		WDChampImage champ = new WDChampImage();
		champ.setTailleInitiale(100, 100);
		champ.c1 = "images\\Material Design Blue_Btn_Std@dpi160.png";
		champ.setChargementEnTacheDeFond(true);
		FrameLayout parent = new FrameLayout(accueil);
		((ViewGroup) accueil.findViewById(android.R.id.content)).addView(parent);
		champ.placer(parent);
		Canvas canvas = new Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888));
		assertTrue(champ.onDrawInternal(canvas));
		ImageView vue = (ImageView) champ.getVue();
		for (int essai = 0; essai < 200 && vue.getDrawable() == null; essai++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertNotNull(vue.getDrawable());
		assertFalse(champ.onDrawInternal(canvas));
	}
}
