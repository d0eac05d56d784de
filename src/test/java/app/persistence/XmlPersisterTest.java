package app.persistence;

import static org.junit.Assert.assertEquals;

import app.runtime.AndroidAppRuntime;

import fr.pcsoft.wdjava.core.application.WDAndroidApp;
import fr.pcsoft.wdjava.core.types.WDChaine;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.w3c.dom.Element;

/** Control persistence in an XML text. */
@RunWith(RobolectricTestRunner.class)
@Config(application = WDAndroidApp.class)
public class XmlPersisterTest {

	@After
	public void fermer() {
		AndroidAppRuntime.instance.releaseAll();
		AndroidAppRuntime.instance = null;
	}

	@Test
	public void tableReadsItsOwnValueNotItsColumns() {
		XmlPersister persister = new XmlPersister(new WDChaine(
				"<table><col><valeur>colonne</valeur></col><valeur>table</valeur></table>"), XmlPersister.MODE_STR);
		Element table = persister.findOrCreateChild(null, "table", false);
		assertEquals("table", persister.getElementText(table, "valeur"));
	}
}
