/*
 * Command whose release stops the held WDServiceWidget by calling its stopSelf method.
 */
package d.a.a.service;

import app.runtime.Command;
import fr.pcsoft.wdjava.widget.WDServiceWidget;

public class ServiceWidgetStopper extends Command
{
	public final WDServiceWidget service;

	public ServiceWidgetStopper(WDServiceWidget service)
	{
		this.service = service;
	}

	@Override
	public void release()
	{
		service.stopSelf();
	}
}
