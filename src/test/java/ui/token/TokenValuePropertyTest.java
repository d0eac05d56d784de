package ui.token;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import app.runtime.AndroidAppRuntime;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDAndroidApp;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.types.WDChaine;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A token field's ..Jeton property gives the field's tokens, 1-based, with their count. */
@RunWith(RobolectricTestRunner.class)
@Config(application = WDAndroidApp.class)
public class TokenValuePropertyTest {

	@After
	public void fermer() {
		AndroidAppRuntime.instance = null;
	}

	@Test
	public void tokenPropertyGivesTheFieldTokens() {
		ImeLabels champ = new ImeLabels();
		champ.tokenStrings.add("courses");
		((app.types.source.IndexedSource) champ.getProp(EWDPropriete.PROP_JETON)).add(new WDChaine("travail"));

		WDObjet jetons = champ.getProp(EWDPropriete.PROP_JETON);
		assertEquals(2, jetons.getProp(EWDPropriete.PROP_OCCURRENCE).getInt());
		assertEquals("courses", jetons.get(1).getString());
		assertEquals("travail", jetons.getElement("2", true).getString());
		assertNull(jetons.get(3));

		// the property as a whole is read only: the runtime's error
		try {
			jetons.setValeur(new WDChaine("autre"));
			throw new AssertionError("assigned");
		} catch (WDException attendue) {
			assertEquals(2, champ.tokenStrings.size());
		}
	}
}
