/*
 * Holds sessions and named handles in static state. sessions lists open sessions, oCurrentSession
 * marks the one in use, and hTables maps lowercased handle names to their Handle. openRequest
 * fills a stored request's markers with filter values and passes the text to openHandle, which
 * creates, records and registers the handle. A SessionCloser is added to the runtime at class
 * load.
 */
package app.session;

import platform.resources.messages.context.ContextHolder;

import app.calendar.labels.StringUtils;
import app.database.hf.TagParser;
import app.database.query.WdrRequest;
import app.messages.MessageFormatter;
import app.runtime.AndroidAppRuntime;

import common.text.StringDecoder;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;

public final class SessionManager
{	
	public static final String[] messages = new String[] { decode(encode("")),decode(encode("")),decode(encode("")),decode(encode("")),decode(encode("")),decode(encode("")),decode(encode(""))};
	static public LinkedList<Session> sessions = null;
		
	static public HashMap<String,Handle> hTables = null;
	static public Session oCurrentSession=null;
	/**
	 * The index is increased before each assignment, so the first opened handle gets index 1.
	 */
	static public int nHandleIndex = 0;	
	
	static
	{
		AndroidAppRuntime.instance.addListener(new SessionCloser());
	}
	
	public static final Session findSessionById(int id)
	{
		Session s=null;			

		if (SessionManager.sessions!=null)
		{
			for (Session sTmp:SessionManager.sessions)
			{				
				if (sTmp.getId()==id)
				{
					s=sTmp;
					break;
				}
			}
		}
		return s;
	}

	

	/**
	 * The result can still be null; mustExist only adds a call to WDErreurManager.a with
	 * messages[6] formatted.
	 */
	public static final Session getCurrentSession(boolean mustExist)
	{
		// the engine's session is opened on the manager's first use
		if (SessionManager.sessions==null)
			new EngineSession();
		Session ret=SessionManager.oCurrentSession;

		if (SessionManager.oCurrentSession==null)
			if (mustExist)            	
				WDErreurManager.a(MessageFormatter.format(messages[6]));				
		return ret;
	}

	public static final void closeCurrentSession()
	{
		Session local=getCurrentSession(false);
				
		if (local!=null)			
		{
			if (hTables!=null)
			{
				// iterate over a copy, closeHandle removes entries from hTables
				Iterator<Handle> hTmp=new ArrayList<Handle>(hTables.values()).iterator();
				Handle h;
				
				while (hTmp.hasNext())
				{
					h=hTmp.next();
					if (h.getOwner()==local)
						closeHandle(h.getKey());					
				}				
			}

			local.close();

			// The last remaining list entry becomes current, or null once the list is empty.
			sessions.remove(SessionManager.oCurrentSession);

			if (!sessions.isEmpty())
				SessionManager.oCurrentSession=sessions.getLast();
			else
				SessionManager.oCurrentSession=null;
		}		
	}
	
	public static final Handle findHandle(String name, boolean mustExist)
	{
		Handle h=null;

		if (hTables!=null)
			h=hTables.get(name.toLowerCase());

		if (h==null)
		{
			if (mustExist)			
				WDErreurManager.a(MessageFormatter.format(messages[1],name));				
		}				

		return h;		
	}

	public static final void closeHandle(String name)
	{
		Handle h=null;

		if (hTables!=null)
			h=hTables.remove(name.toLowerCase());						

		if (h!=null)
			h.close();		
	}
	
	public static final boolean openHandle(Session s, String title, String request)
	{
		// An existing handle with the same name, in any case, is closed and then overwritten in
		// hTables by the new one.
		Handle h = findHandle(title,false);
		if (h!=null)
			h.close();

		h = s.createHandle(title,request);
		
		if (hTables==null)
			hTables=new HashMap<String,Handle>();

		hTables.put(title.toLowerCase(),h);						
		h.setIndex(++SessionManager.nHandleIndex);
		return s.register(h);
	}

	public static final boolean openRequest( Session session, String idrequest, WDObjet... filter)
	{
		WdrRequest req=ContextHolder.getContexte().q().getRequeteWDR(idrequest);

		if (req==null)				
			WDErreurManager.a(MessageFormatter.format(messages[1],idrequest));
				
		String src=req.getSource();
		
		String[] marks=TagParser.parseNames(src);
		
		int nbParams=marks.length;
		
		// With markers present, a filter at least as long gives one pass per marker. A shorter or
		// null filter shows messages[2] and fills only the first filter.length markers, or none.
		if (marks.length>0)
		{
			if (filter!=null && filter.length>=marks.length)			
				nbParams=Math.min(filter.length, marks.length);			
			else 
			{
				session.showMessage(0, MessageFormatter.format(
						messages[2]));
				nbParams=filter==null?0:filter.length;
			}
		}
		
		for (int i=0;i<nbParams;i++)
		{
			// A null marker, null filter or null filter value leaves that marker untouched.
			if (marks[i]==null || filter==null || filter[i]==null)
				continue;
						
			String marker=marks[i]+i;

			String content=filter[i].getString ();
			// Forms are tried longest first. For marker p at index 0, messages[3]+p0+messages[4]
			// gets the value wrapped in messages[0] and messages[5]. messages[3]+p0 gets only the
			// prefix, p0+messages[4] only the suffix, and bare p0 gets the value unchanged.
			String tag=messages[3]+marks[i]+""+i+messages[4]; 

			if (src.indexOf(tag)!=-1)
				content = messages[0]+content+messages[5];
			else
			{
				tag = messages[3]+marks[i]+""+i+"";
				if (src.indexOf(tag)!=-1)
					content = messages[0]+content+""; 
				else
				{
					tag = marker+messages[4];						
					if (src.indexOf(tag)!=-1)
						content = content + messages[5];					
					else
					{														
						tag = marker;
						if (!filter[i].isNumerique())						
							content = content + "";
					}																									
				}												
			}
			  
			src = StringUtils.replace(src,tag,content,0);
		}
		
		 return openHandle(session,idrequest,src);
	}
	
	static public char[] encode(String s)
	{		
		char[] c=s.toCharArray();

		// The scheme matches EmailIntentSender's but uses other keys: a single character is XORed
		// with 49, and decode cycles through 25, 46, 93, 39 and 49 by index modulo 5.
		if (c.length==1)
			c[0]^=49;
		return c;
	}

	static public String decode(char[] c)
	{				
		int j=c.length;

		for (int i=0;j>i;i++)
		{
			switch (i%5)
			 {
				 case 0 : c[i]^=25; break;
				 case 1 : c[i]^=46; break;
				 case 2 : c[i]^=93; break;
				 case 3 : c[i]^=39; break;
				 default : c[i]^=49; break;
			 }
		}
		return StringDecoder.decode(c);
	}

}
