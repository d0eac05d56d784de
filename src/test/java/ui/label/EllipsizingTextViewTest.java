package ui.label;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.text.Layout;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.runtime.AndroidAppRuntime;

import com.ixririx.makhlouf.to_do_list.wdgen.GWDFFEN_Accueil;

import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** A label with an end ellipsis cuts its long text to the rows it shows, then its suffix. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EllipsizingTextViewTest {

	@After
	public void arreter() {
		AndroidAppRuntime.instance.releaseAll();
		AndroidAppRuntime.instance = null;
	}

	@Test
	public void longLabelEndsWithTheSuffixWithinItsRows() {
		Activity accueil = Robolectric.buildActivity(GWDFFEN_Accueil.WDActiviteFenetre.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		String texte = "one two three four five six seven eight nine ten eleven twelve thirteen fourteen fifteen "
				+ "sixteen seventeen eighteen nineteen twenty";
		WDLibelle libelle = new WDLibelle();
		libelle.setTailleInitiale(120, 80);
		libelle.setEllipse(0x8000);
		libelle.setLibelle(texte);
		FrameLayout parent = new FrameLayout(accueil);
		((ViewGroup) accueil.findViewById(android.R.id.content)).addView(parent);
		libelle.placer(parent);
		EllipsizingTextView vue = (EllipsizingTextView) libelle.getVue();
		// more room below the text than above it: the rows shown fit between both paddings
		vue.setPadding(0, 0, 0, vue.getLineHeight() * 2);
		shadowOf(Looper.getMainLooper()).idle();
		vue.draw(new Canvas(Bitmap.createBitmap(vue.getWidth(), vue.getHeight(), Bitmap.Config.ARGB_8888)));

		String affiche = vue.getText().toString();
		assertTrue(affiche.endsWith(EllipsizingTextView.TRUNCATION_SUFFIX));
		String debut = affiche.substring(0, affiche.length() - EllipsizingTextView.TRUNCATION_SUFFIX.length());
		assertTrue(debut.length() < texte.length() && texte.startsWith(debut));
		Layout rangees = vue.createLayout(affiche);
		int hauteurUtile = vue.getHeight() - vue.getExtendedPaddingTop() - vue.getExtendedPaddingBottom() + WDLibelle.Y0;
		assertTrue(rangees.getLineBottom(rangees.getLineCount() - 1) <= hauteurUtile);
		assertEquals(texte, vue.originalText.toString());
	}
}
