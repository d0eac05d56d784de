package app.barcode;

import static org.junit.Assert.assertEquals;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.media.WDCodeBarresJNI;

import org.junit.Test;

/** A barcode object made by its factory keeps its type and content, also when wrapped again by handle. */
public class BarcodeFactoryTest {

	@Test
	public void barcodeKeepsItsContent() {
		WDCodeBarresJNI barcode = (WDCodeBarresJNI) new BarcodeFactory().createInstance();
		barcode.setProp(EWDPropriete.PROP_CONTENU, "4006381333931");
		barcode.setProp(EWDPropriete.PROP_TYPE, 3);

		WDObjet again = new BarcodeFactory().createInstance(barcode.getIdentifiantJNI());
		assertEquals("4006381333931", again.getProp(EWDPropriete.PROP_CONTENU).getString());
		assertEquals(3, again.getProp(EWDPropriete.PROP_TYPE).getInt());
	}
}
