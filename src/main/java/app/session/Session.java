package app.session;

public interface Session
{
	boolean isAlive();
	
	void close();
	
	boolean register(Handle hRes);
	
	Handle createHandle(String key, String parameters);
	
	void reset();
			
	String getCaption();

	void showMessage(int type, String text);
	
	String getText(String key, boolean forceRefresh);

	String getLabel(boolean global, boolean detail);

	int getId();

	/** Makes the session ready for use again (reconnects it when it was closed): true when it is. */
	boolean activate();
		
	
}
