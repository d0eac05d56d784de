package app.session;

import fr.pcsoft.wdjava.core.WDObjet;

public interface Handle
{
		
	boolean hasFlag(int i);
	
	String getContent(boolean refresh);

	boolean isModified();

	void close();

	void refresh();
	
	void setParameter(int i, String value);
	
	void setIndex(int i);
	
	String getKey();
	
	boolean isOpen();
	
	boolean isActive();
	
	boolean isReady();
		
	void runWithArgs(WDObjet... args);

	boolean isVisible();
	
	WDObjet getValue(int position);
		
	Session getOwner();
}
