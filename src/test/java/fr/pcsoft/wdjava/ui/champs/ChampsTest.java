package fr.pcsoft.wdjava.ui.champs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import app.runtime.AndroidAppRuntime;
import app.widget.RenderHost;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.application.WDAndroidApp;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.groupeoptions.WDCaseACocher;
import fr.pcsoft.wdjava.ui.champs.groupeoptions.WDInterrupteur;
import fr.pcsoft.wdjava.ui.champs.image.WDChampImage;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;
import fr.pcsoft.wdjava.ui.champs.pub.WDChampPub;
import fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieSimple;
import fr.pcsoft.wdjava.ui.champs.zml.WDZoneMultiligne;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The controls of the generated windows, set up as the generated code does it, on a screen of 320 by 400 dp. */
@RunWith(RobolectricTestRunner.class)
@Config(application = WDAndroidApp.class, qualifiers = "w320dp-h400dp-mdpi")
public class ChampsTest {

	private final List<String> evenements = new ArrayList<>();
	private FrameLayout ecran;

	@Before
	public void ouvrirEcran() {
		Activity activite = Robolectric.buildActivity(Activity.class).setup().get();
		ecran = new FrameLayout(activite);
		activite.setContentView(ecran);
	}

	@After
	public void fermer() {
		AndroidAppRuntime.instance.releaseAll();
		AndroidAppRuntime.instance = null;
	}

	private static void decrire(RenderHost champ, String nom, int x, int y, int largeur, int hauteur) {
		champ.i_2 = nom;
		champ.setPositionInitiale(x, y);
		champ.setTailleInitiale(largeur, hauteur);
	}

	private void placer(RenderHost champ) {
		champ.terminerInitialisation();
		champ.placer(ecran, 320, 400);
	}

	/** The event ran with the control as its own object. */
	private void noter(String evenement) {
		evenements.add(evenement + ":" + WDContexte.getMoiMeme().getName());
	}

	@Test
	public void eachControlShowsItsDescriptionAndRunsItsEvents() {
		WDLibelle libelle = new WDLibelle();
		decrire(libelle, "LIB_Aucun", 39, 195, 242, 21);
		libelle.setLibelle("No List");
		libelle.setStyleLibelle(0x222222, libelle.creerPolice_GEN("Roboto", -8.0, 0), 3, 0, 0x222222);
		libelle.setEllipse(0x8000);
		placer(libelle);

		WDChampSaisieSimple saisie = new WDChampSaisieSimple() {
			@Override
			public void modification() {
				noter("modification");
			}
		};
		decrire(saisie, "EDT_Recherche", 8, 3, 304, 42);
		saisie.T0.setHint("Search...");
		placer(saisie);

		WDCaseACocher option = new WDCaseACocher();
		WDInterrupteur interrupteur = new WDInterrupteur() {
			@Override
			public void modification() {
				noter("modification");
			}
		};
		decrire(interrupteur, "INT_Effectue", 233, 60, 37, 37);
		interrupteur.setValeurInitiale("0");
		interrupteur.insertOption(option, interrupteur.Z0);
		interrupteur.positionnerOptions();
		placer(interrupteur);

		WDBouton bouton = new WDBouton() {
			@Override
			public void clicSurBoutonGauche() {
				noter("clic");
			}
		};
		decrire(bouton, "BTN_Action", 122, 100, 46, 54);
		bouton.setImage("C:\\Projet\\pict-mail@dpi1x.png", 0, 1, 1, null, null, null);
		bouton.setCadreExterieur(WDCadreFactory.creerCadre_GEN(0x1f, 0xf39621, 0x731600, 0xf39621, 2, 2, 1, 1));
		bouton.activerEcouteurClic();
		placer(bouton);

		WDChampImage image = new WDChampImage() {
			@Override
			public void init() {
				WDContexte.getMoiMeme().setProp(EWDPropriete.PROP_OPACITE, 80);
			}
		};
		decrire(image, "IMG_Visuel", 0, 160, 280, 40);
		image.c1 = "C:\\Projet\\entete-bckgrd@dpi1x.png";
		placer(image);

		WDZoneMultiligne zone = new WDZoneMultiligne() {
			@Override
			public void selectionLigne() {
				noter("ligne " + getString());
			}
		};
		decrire(zone, "ZM_Menu", 0, 200, 280, 96);
		for (int n = 0; n < 2; n++) {
			WDZoneMultiligne.LigneZMLStatique ligne = zone.new LigneZMLStatique();
			ligne.initialiserObjet();
			ligne.setHauteurInitiale(48);
			WDLibelle texte = new WDLibelle();
			decrire(texte, "LIB_Ligne" + n, 52, 12, 116, 24);
			texte.setLibelle(n == 0 ? "About me" : "More Apps");
			texte.terminerInitialisation();
			ligne.ajouterChamp(texte);
			zone.ajouterLigne(ligne);
		}
		placer(zone);

		WDChampPub pub = new WDChampPub();
		decrire(pub, "ADV_NoName8", 10, 340, 300, 50);
		pub.setAncrageInitial(9, 1000, 1000, 500, 1000, 0);
		placer(pub);
		shadowOf(Looper.getMainLooper()).idle();

		TextView vueLibelle = (TextView) libelle.getVue();
		assertEquals("No List", vueLibelle.getText().toString());
		assertEquals(0xFF222222, vueLibelle.getCurrentTextColor());
		libelle.setProp(EWDPropriete.PROP_VISIBLE, false);
		assertEquals(View.GONE, vueLibelle.getVisibility());

		EditText vueSaisie = (EditText) saisie.getVue();
		assertSame(saisie.T0, vueSaisie);
		assertEquals("Search...", vueSaisie.getHint().toString());
		saisie.setValeur("by the program");
		assertTrue(evenements.isEmpty());
		vueSaisie.setText("Sh");
		assertEquals("Sh", saisie.getString());

		Switch vueOption = (Switch) ((ViewGroup) interrupteur.getVue()).getChildAt(0);
		assertFalse(vueOption.isChecked());
		vueOption.performClick();
		assertTrue(interrupteur.getBoolean());

		bouton.getVue().performClick();
		assertNotNull(((ImageView) image.getVue()).getDrawable());
		assertEquals(0.8f, image.getVue().getAlpha(), 0.001f);
		((ViewGroup) zone.getVue()).getChildAt(1).performClick();
		assertTrue(zone.opEgal(2));
		assertEquals(List.of("modification:EDT_Recherche", "modification:INT_Effectue", "clic:BTN_Action", "ligne 2:ZM_Menu"), evenements);

		// the banner, centred in its control, keeps to the bottom of the screen drawn 400 dp high
		TextView banniere = (TextView) ((ViewGroup) pub.getVue()).getChildAt(0);
		assertEquals("Ad", banniere.getText().toString());
		assertEquals(300, banniere.getWidth());
		assertTrue(ecran.getHeight() < 400);
		assertEquals(340 + ecran.getHeight() - 400, pub.getVue().getTop());
	}
}
