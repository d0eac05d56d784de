package fr.pcsoft.wdjava.core.types;

import app.jni.bridge.PropertyValue;
import app.wd.types.CheckedVariantMember;
import app.wd.types.KeyedList;
import app.wd.types.source.ObjetSource;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;

import java.util.HashMap;
import java.util.Map;

/**
 * The members of a variant (or of a JSON object read into one): named values, in the order they
 * were filed, found by their key. Held by reference when assigned.
 */
public class WDKeyValueCollection extends WDObjet implements ObjetSource {

	/** The members by key; KeyedList keeps it in step with the list. */
	public final Map<Object, Object> membresParCle = new HashMap<>();

	private final KeyedList membres = new KeyedList(this);

	/** The member filed under key, else a new empty member for it, not filed yet (see ajouteMembre). */
	public WDObjet getMembre(String key) {
		Object membre = membresParCle.get(key);
		return membre != null ? (WDObjet) membre : new CheckedVariantMember(this, key, null);
	}

	/**
	 * Files the member under its key, at the end. A member already filed under that key is replaced
	 * in place when option has bit 1, else that is an error.
	 */
	public void ajouteMembre(WDObjet membre, int option) {
		Object ancien = membresParCle.get(((PropertyValue) membre).key);
		if (ancien == null) {
			membres.add(membres.size(), membre);
		} else if ((option & 1) != 0) {
			membres.set(membres.indexOf(ancien), membre);
			membresParCle.put(((PropertyValue) membre).key, membre);
		} else {
			WDErreurManager.a("A member is already named " + ((PropertyValue) membre).key);
		}
	}

	/** Files the member under newKey instead of oldKey; IllegalArgumentException when another member has newKey. */
	public void rename(String oldKey, String newKey) {
		Object membre = membresParCle.get(oldKey);
		Object autre = membresParCle.get(newKey);
		if (autre != null && autre != membre) {
			throw new IllegalArgumentException(newKey);
		}
		if (membre != null) {
			membresParCle.remove(oldKey);
			membresParCle.put(newKey, membre);
		}
	}

	/** The member named name, made and filed when there is none. */
	@Override
	public WDObjet getElement(String name, boolean throwError) {
		WDObjet membre = getMembre(name);
		ajouteMembre(membre, 1);
		return membre;
	}

	@Override
	public long count() {
		return membres.size();
	}

	/** The member at index, from 0, in filing order. */
	@Override
	public WDObjet get(int index) {
		return (WDObjet) membres.get(index);
	}

	@Override
	public int getSourceTypeCode() {
		return getTypeCode();
	}

	@Override
	public WDObjet getProp(EWDPropriete property) {
		return property == EWDPropriete.PROP_OCCURRENCE ? new WDEntier4(count()) : super.getProp(property);
	}

	@Override
	public boolean isVariableInterne() {
		return true;
	}
}
