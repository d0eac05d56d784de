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

	/** Fetches the next row of the result: it becomes the current row. */
	void flush();

	/** Makes row i (from 0) of the result the current row. */
	void select(int i);

	/** Clears the parameters and frees the result. */
	void clear();

	/** Keeps the whole result in memory, apart from the engine. */
	void save();
}
