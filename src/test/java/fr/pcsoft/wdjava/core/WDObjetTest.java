package fr.pcsoft.wdjava.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import app.messages.MessageFormatter;

import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier1;
import fr.pcsoft.wdjava.core.types.WDEntier4;

import org.junit.Test;

public class WDObjetTest {

	@Test
	public void numbersAddAndCompareAsNumbersStringsConcatenate() {
		WDEntier4 n = new WDEntier4(new WDChaineU("4"));
		assertEquals("5", n.opPlus(1).getString());
		assertEquals("4 ", n.opPlus(" ").getString());
		assertTrue(new WDEntier4(9).opInfEgal(new WDEntier4(10)));
		assertFalse(new WDChaineU("9").opInfEgal(new WDChaineU("10")));
		n.opInc();
		assertTrue(n.opEgal(5));
		assertTrue(new WDChaineU("").opEgal(""));
		assertFalse(new WDChaineU("a").opDiff("a"));
		assertEquals(-56, new WDEntier1(200).getInt());
	}

	@Test
	public void assignmentConvertsToTheVariablesType() {
		WDBooleen b = new WDBooleen();
		b.setValeur(new WDChaineU("1"));
		assertTrue(b.getBoolean());
		WDChaineU s = new WDChaineU();
		s.setValeur(new WDEntier4(12));
		assertEquals("12", s.getString());
		assertSame(s, s.checkType(WDChaineU.class));
		assertEquals(null, s.checkType(WDEntier4.class));
	}

	@Test
	public void errorsRaiseAndContextsReleaseInnerOnes() {
		try {
			WDErreurManager.a(3, new String[] {"a", "b"});
			fail();
		} catch (WDException e) {
			assertEquals(3, e.getCode());
			assertEquals("a\nb", e.getMessage());
		}
		assertEquals("a 2 %3", MessageFormatter.format("%1 %2 %3", "a", "2"));
		WDContexte outer = WDContexte.ouvrir("outer");
		WDContexte.ouvrir("inner");
		outer.f();
		assertEquals("", WDContexte.courant().getNom());
	}
}
