package app.slidemenu.uncover.listener;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;
import android.view.View;

import app.runtime.AndroidAppRuntime;

import com.ixririx.makhlouf.to_do_list.wdgen.GWDFFEN_Accueil;
import com.ixririx.makhlouf.to_do_list.wdgen.GWDPTo_Do_List;

import fr.pcsoft.wdjava.ui.champs.slidingmenu.uncover.WDSlidingMenuLayoutUncover;
import fr.pcsoft.wdjava.ui.champs.slidingmenu.uncover.UncoverSavedState;
import fr.pcsoft.wdjava.ui.champs.slidingmenu.uncover.UncoverView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

/** The home window's side menu: uncovered, the content is shaded and drawn from a layer; its open state is saved. */
@RunWith(RobolectricTestRunner.class)
public class UncoverTest {

	@After
	public void arreter() {
		AndroidAppRuntime.instance.releaseAll();
		AndroidAppRuntime.instance = null;
	}

	@Test
	public void uncoveredMenuShadesTheContentAndKeepsItsStateSaved() {
		Activity accueil = Robolectric.buildActivity(GWDFFEN_Accueil.WDActiviteFenetre.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		accueil.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
		shadowOf(Looper.getMainLooper()).idle();
		WDSlidingMenuLayoutUncover layout = GWDPTo_Do_List.u.mWD_FEN_Accueil.R1;
		UncoverView vue = (UncoverView) layout.g;
		assertTrue(vue.ombre.visible);
		assertEquals(View.LAYER_TYPE_HARDWARE, layout.m().getLayerType());

		SparseArray<Parcelable> etat = new SparseArray<>();
		vue.saveHierarchyState(etat);
		Parcel parcel = Parcel.obtain();
		etat.get(vue.getId()).writeToParcel(parcel, 0);
		parcel.setDataPosition(0);
		etat.put(vue.getId(), (UncoverSavedState) UncoverSavedState.CREATOR.createFromParcel(parcel));

		accueil.onBackPressed();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(vue.ombre.visible);
		assertEquals(View.LAYER_TYPE_NONE, layout.m().getLayerType());
		vue.restoreHierarchyState(etat);
		assertTrue(layout.isOuvert());
	}
}
