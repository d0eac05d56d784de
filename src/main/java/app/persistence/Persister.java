/*
 * Contract for reading and writing one string value per RenderHost field, plus a flush step for
 * storage that buffers its writes.
 */
package app.persistence;

import app.widget.RenderHost;

public interface Persister {
	public String read(RenderHost champ) ;
	public void write(RenderHost champ,String valeur) ;
	public void flush() ;	
      
}
