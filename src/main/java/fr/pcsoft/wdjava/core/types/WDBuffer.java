package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;

import java.nio.charset.StandardCharsets;

/** A binary buffer variable: holds bytes; reads as text byte for byte. */
public class WDBuffer extends WDObjet {

	private byte[] valeur;

	public WDBuffer() {
		this(new byte[0]);
	}

	public WDBuffer(byte[] valeur) {
		this.valeur = valeur.clone();
	}

	@Override
	public byte[] getDonneeBinaire() {
		return valeur.clone();
	}

	@Override
	public boolean isMemoBinaire() {
		return true;
	}

	@Override
	public String getString() {
		return new String(valeur, StandardCharsets.ISO_8859_1);
	}

	@Override
	public void setValeur(WDObjet value) {
		valeur = value.getDonneeBinaire();
	}

	@Override
	public void setValeur(byte[] value) {
		valeur = value.clone();
	}
}
