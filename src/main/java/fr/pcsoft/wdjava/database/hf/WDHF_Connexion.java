package fr.pcsoft.wdjava.database.hf;

/**
 * A connection description of the data engine, as a connection description file gives it: its
 * name and number, then the texts of its tags (the password comes decoded), kept for the context
 * that opens the connection.
 */
public class WDHF_Connexion {

	public final String nom;
	public final int numero;
	public String principal = "";
	public String secondaire = "";
	public String motDePasse = "";
	public String extra = "";

	public WDHF_Connexion(String nom, int numero) {
		this.nom = nom;
		this.numero = numero;
	}

	/** The text of the description's first tag. */
	public void e(String texte) {
		principal = texte;
	}

	/** The text of the description's second tag. */
	public void a(String texte) {
		secondaire = texte;
	}

	/** The password. */
	public void f(String texte) {
		motDePasse = texte;
	}

	/** The text of the description's extra tag. */
	public void c(String texte) {
		extra = texte;
	}
}
