package app.wd.types;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDKeyValueCollection;

import org.junit.Test;

/** Variant members are renamed within their collection; variant arrays grow at their end. */
public class VariantMemberTest {

	@Test
	public void memberRenamedUnlessTheNameIsTaken() {
		WDKeyValueCollection members = new WDKeyValueCollection();
		WDObjet a = members.getElement("a", false);
		a.setValeur(new WDChaine("x"));
		members.getElement("b", false);
		try {
			a.setProp(EWDPropriete.PROP_MEMBRE, "b");
			fail("two members named b");
		} catch (WDException expected) {
		}
		a.setProp(EWDPropriete.PROP_MEMBRE, "c");
		assertEquals("c", a.getProp(EWDPropriete.PROP_MEMBRE).getString());
		assertEquals("x", members.getElement("c", false).getValeur().getString());
		assertEquals(2, members.count());
	}

	@Test
	public void variantArrayGrowsByOneAtItsEnd() {
		VariantArray array = new VariantArray(0);
		array.get(1).setValeur(new WDChaine("first"));
		assertEquals(1, array.getTotalCount());
		assertEquals("first", array.get(1).getString());
		try {
			array.get(3);
			fail("a gap was made");
		} catch (WDException expected) {
		}
	}
}
