package app.json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.types.WDKeyValueCollection;
import fr.pcsoft.wdjava.core.types.WDVariant;

import org.json.JSONException;
import org.junit.Test;

/** JSON text read into a variant: objects become named members, arrays variant arrays. */
public class JsonFillerTest {

	private static WDVariant read(String json) throws JSONException {
		JsonFiller filler = new JsonFiller(json);
		WDVariant result = new WDVariant();
		filler.currentValue = result;
		filler.fillFromJson(filler.nextValue());
		return result;
	}

	@Test
	public void objectsAndArraysBecomeMembersAndElements() throws JSONException {
		WDVariant v = read("{\"name\":\"Shopping\",\"count\":3,\"done\":true,\"none\":null,"
				+ "\"tags\":[\"a\",2.5,{\"id\":7}]}");
		assertEquals("Shopping", v.getElement("name", false).getValeur().getString());
		assertEquals(3, v.getElement("count", false).getValeur().getInt());
		assertTrue(v.getElement("done", false).getValeur().getBoolean());
		assertTrue(v.getElement("none", false).getValeur().isValeurNull());
		assertEquals("a", v.getElement("tags", false).get(1).getString());
		assertEquals(2.5, v.getElement("tags", false).get(2).getDouble(), 0);
		assertEquals(7, v.getElement("tags", false).get(3).getElement("id", false).getValeur().getInt());
		assertEquals(5, ((WDKeyValueCollection) v.getValeur()).count());
	}

	@Test
	public void malformedJsonIsRefused() throws JSONException {
		try {
			read("{\"name\": }");
			fail("bad JSON was read");
		} catch (WDException expected) {
			// the runtime's error tells where the text went wrong
			assertTrue(expected.getMessage(), expected.getMessage().contains("character 9"));
		}
	}
}
