package app.persistence;

import app.sdk.core.ui.fields.PersistentField;

public interface Persister {
	public String read(PersistentField champ) ;
	public void write(PersistentField champ,String valeur) ;
	public void flush() ;	
      
}
