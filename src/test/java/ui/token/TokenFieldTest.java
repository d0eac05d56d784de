package ui.token;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import app.runtime.AndroidAppRuntime;

import com.ixririx.makhlouf.to_do_list.wdgen.GWDFFEN_Accueil;
import com.ixririx.makhlouf.to_do_list.wdgen.GWDPTo_Do_List;

import fr.pcsoft.wdjava.core.types.WDDate;
import fr.pcsoft.wdjava.core.types.WDHeure;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The edit field's keyboard action and the picker field's click reach their handlers. */
@RunWith(RobolectricTestRunner.class)
public class TokenFieldTest {

	private Activity accueil;

	@Before
	public void demarrer() {
		accueil = Robolectric.buildActivity(GWDFFEN_Accueil.WDActiviteFenetre.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@After
	public void arreter() {
		AndroidAppRuntime.instance.releaseAll();
		AndroidAppRuntime.instance = null;
	}

	/** The keyboard's action key on the search field runs the field's event 1139, posted: the keyboard closes. */
	@Test
	public void keyboardActionReachesTheFieldEvent() {
		EditText recherche = GWDPTo_Do_List.u.mWD_FEN_Accueil.mWD_EDT_TextNoCaption.T0;
		InputMethodManager clavier = (InputMethodManager) accueil.getSystemService(Context.INPUT_METHOD_SERVICE);
		recherche.requestFocus();
		clavier.showSoftInput(recherche, 0);
		recherche.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		assertTrue(shadowOf(clavier).isSoftInputVisible());
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(shadowOf(clavier).isSoftInputVisible());
	}

	/** The next dialog shown is answered by the action. */
	private static void repondre(java.util.function.Consumer<Dialog> action) {
		new Handler(Looper.getMainLooper()).post(() -> action.accept(ShadowDialog.getLatestDialog()));
	}

	@Test
	public void clickOpensThePickerAndThePickedValueIsTheFieldValue() {
		int[] modifications = new int[1];
		ImeLabels champ = new ImeLabels() {
			@Override
			public void modification() {
				modifications[0]++;
			}
		};
		champ.setTailleInitiale(120, 40);
		FrameLayout parent = new FrameLayout(accueil);
		((ViewGroup) accueil.findViewById(android.R.id.content)).addView(parent);
		champ.placer(parent);

		champ.pickerMode = 3;
		champ.pickerFormat.time = new WDHeure(9, 30, 0);
		repondre(d -> {
			((TimePickerDialog) d).updateTime(18, 45);
			((AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		});
		champ.T0.performClick();
		assertEquals(new WDHeure(18, 45, 0).getString(), champ.getString());
		assertEquals(1, modifications[0]);

		champ.pickerMode = 0;
		repondre(d -> {
			((DatePickerDialog) d).updateDate(2025, 2, 3);
			((AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		});
		champ.T0.performClick();
		assertEquals(new WDDate(2025, 3, 3).getString(), champ.getString());
		assertEquals(new WDDate(2025, 3, 3).getString(), champ.pickerFormat.date.getString());
		assertEquals(2, modifications[0]);

		// a greyed field opens no picker
		champ.setEtat(1);
		Dialog dernier = ShadowDialog.getLatestDialog();
		champ.T0.performClick();
		assertSame(dernier, ShadowDialog.getLatestDialog());
		assertEquals(2, modifications[0]);
	}

	/** The suggestions that start with the text typed, whatever its case; all of them again for an empty text. */
	@Test
	public void suggestionsFollowTheTextTyped() throws InterruptedException {
		TokenSuggestionAdapter suggestions = new TokenSuggestionAdapter(new ImeLabels(), accueil, android.R.layout.simple_list_item_1,
				new java.util.ArrayList<>(java.util.Arrays.asList("Twelve", "two", "Three", "TWENTY")));
		filtrer(suggestions, "tw");
		assertEquals(java.util.Arrays.asList("Twelve", "two", "TWENTY"), suggestions.items);
		assertEquals(3, suggestions.getCount());
		filtrer(suggestions, "");
		assertEquals(4, suggestions.getCount());
	}

	private static void filtrer(TokenSuggestionAdapter suggestions, String texte) throws InterruptedException {
		boolean[] fini = new boolean[1];
		suggestions.getFilter().filter(texte, n -> fini[0] = true);
		for (int essai = 0; essai < 200 && !fini[0]; essai++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(fini[0]);
	}
}
