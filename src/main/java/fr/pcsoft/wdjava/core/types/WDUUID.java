package fr.pcsoft.wdjava.core.types;

import app.wd.types.UuidParser;
import fr.pcsoft.wdjava.core.WDObjet;

import java.util.UUID;

/** A UUID variable; empty at first, set from text in any form UuidParser reads. */
public class WDUUID extends WDObjet {

	private UUID valeur;

	@Override
	public String getString() {
		return valeur == null ? "" : valeur.toString();
	}

	@Override
	public void setValeur(WDObjet value) {
		WDUUID uuid = value.getValeur().checkType(WDUUID.class);
		if (uuid != null) {
			valeur = uuid.valeur;
			return;
		}
		String text = value.getString();
		valeur = text.isEmpty() ? null : UuidParser.parseUuid(text);
	}
}
