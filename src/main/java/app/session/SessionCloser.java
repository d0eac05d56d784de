/*
 * Closes each session in SessionManager.sessions when run; a null list is skipped.
 */
package app.session;

import app.runtime.Command;

public final class SessionCloser extends Command
{
	@Override
	public void execute()
	{
		if (SessionManager.sessions!=null)
		{
			for (Session s:SessionManager.sessions)
				s.close();
		}
	}
}
