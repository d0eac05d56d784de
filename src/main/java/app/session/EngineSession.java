package app.session;

import android.database.Cursor;

import app.database.hf.HfAnalysisLoader;
import app.log.Logger;

import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.database.hf.WDHF;
import fr.pcsoft.wdjava.database.hf.WDHF_Contexte;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * A session on the data engine: a connection of its own to the database of the application's
 * data files (the analysis of WDHF_Contexte.w()), on which its named queries (QueryHandle) run
 * their SQL text. Opening one adds it to SessionManager's sessions as the current session.
 */
public class EngineSession implements Session
{
	private static int lastId = 0;

	private final int id;
	private WDHF hf;
	private final List<Handle> handles = new ArrayList<Handle>();
	private final Map<String,String> infos = new HashMap<String,String>();
	private String lastError = "";
	private int lastErrorCode = 0;

	/** Opens a session on the data engine; it becomes the current session. */
	public EngineSession()
	{
		hf = HfAnalysisLoader.openAnalysis(WDHF_Contexte.w());
		synchronized (EngineSession.class)
		{
			id = ++lastId;
		}
		if (SessionManager.sessions == null)
			SessionManager.sessions = new LinkedList<Session>();
		SessionManager.sessions.add(this);
		SessionManager.oCurrentSession = this;
	}

	@Override
	public boolean isAlive()
	{
		return hf != null;
	}

	/** Closes the session's queries and its connection to the engine. */
	@Override
	public void close()
	{
		for (Handle h : new ArrayList<Handle>(handles))
			h.close();
		if (hf != null)
		{
			hf.jniHFerme(hf.c_4);
			hf = null;
		}
		infos.clear();
	}

	/** Takes the query into the session and runs it: true when it ran. */
	@Override
	public boolean register(Handle hRes)
	{
		if (!handles.contains(hRes))
			handles.add(hRes);
		hRes.refresh();
		return hRes.isReady();
	}

	/** A query of this session named key, whose SQL text is parameters. */
	@Override
	public Handle createHandle(String key, String parameters)
	{
		return new QueryHandle(this, key, parameters);
	}

	/** Runs each query of the session again. */
	@Override
	public void reset()
	{
		for (Handle h : new ArrayList<Handle>(handles))
			h.refresh();
	}

	/** The message of the session's last error ("" when its last query ran). */
	@Override
	public String getCaption()
	{
		return lastError;
	}

	/** Shows a message of the session: in the runtime's log, as a warning for type 0. */
	@Override
	public void showMessage(int type, String text)
	{
		if (type == 0)
			Logger.warn(text);
		else
			Logger.log(text);
	}

	/**
	 * The connection information named key, as the engine gives it (its setting of that name);
	 * read once, then kept unless forceRefresh.
	 */
	@Override
	public String getText(String key, boolean forceRefresh)
	{
		if (!forceRefresh && infos.containsKey(key))
			return infos.get(key);
		// a setting's name cannot be an SQL parameter: only a plain name is taken
		if (!key.matches("[A-Za-z_][A-Za-z0-9_]*"))
			WDErreurManager.a("no connection information " + key);
		Cursor c = run("PRAGMA " + key, new Object[0]);
		if (c == null)
			WDErreurManager.a("no connection information " + key + ": " + lastError);
		String text = c.moveToFirst() && !c.isNull(0) ? c.getString(0) : "";
		c.close();
		infos.put(key, text);
		return text;
	}

	/**
	 * The status of the last error, its code ("0" when none), followed by its message with
	 * detail: the engine's last error when global (kept until another error), else the error of
	 * the session's last query.
	 */
	@Override
	public String getLabel(boolean global, boolean detail)
	{
		String code = global && hf != null ? hf.d(1089) : String.valueOf(lastErrorCode);
		String message = global && hf != null ? hf.d(1070) : lastError;
		return detail ? code + ": " + message : code;
	}

	@Override
	public int getId()
	{
		return id;
	}

	/** Reconnects the session to the engine when it was closed: true when it is connected. */
	@Override
	public boolean activate()
	{
		if (hf == null)
			hf = HfAnalysisLoader.openAnalysis(WDHF_Contexte.w());
		return hf != null;
	}

	/** Runs SQL text with the values as its parameters: the result, null on error (kept as the last error). */
	Cursor run(String sql, Object[] values)
	{
		if (hf == null)
		{
			lastErrorCode = -1;
			lastError = "session " + id + " is closed";
			return null;
		}
		Cursor result = hf.jniHExecuteRequeteSQL(hf.c_4, sql, values);
		if (result == null)
		{
			lastErrorCode = Integer.parseInt(hf.d(1089));
			lastError = hf.d(1070);
		}
		else
		{
			lastErrorCode = 0;
			lastError = "";
		}
		return result;
	}

	/** A query closed: the session lets it go. */
	void forget(Handle h)
	{
		handles.remove(h);
	}
}
