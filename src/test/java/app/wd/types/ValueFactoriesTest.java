package app.wd.types;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDEntier4;

import org.junit.Test;

/** The type factories make variables of their type, which take values as that type does. */
public class ValueFactoriesTest {

	@Test
	public void factoriesMakeVariablesOfTheirType() {
		WDObjet numeric = new NumericFactory().create();
		numeric.setValeur(new WDChaine("12,50"));
		assertEquals("12.5", numeric.getString());
		assertTrue(numeric.isNumerique());

		WDObjet variant = new VariantFactory().create();
		assertTrue(variant.isValeurNull());
		WDEntier4 held = new WDEntier4(7);
		variant.setValeur(held);
		held.setValeur(8);
		assertEquals(7, variant.getInt());
		assertFalse(variant.isValeurNull());

		WDObjet flag = new BooleanFactory().create();
		flag.setValeur(true);
		assertTrue(flag.getBoolean());
		assertEquals("", new UuidFactory().create().getString());
	}

	@Test
	public void malformedUuidGoesToTheErrorManager() {
		WDObjet uuid = new UuidFactory().create();
		try {
			uuid.setValeur(new WDChaine("not-a-uuid"));
			fail("a bad UUID was accepted");
		} catch (WDException expected) {
			assertEquals("", uuid.getString());
		}
	}
}
