package fr.pcsoft.wdjava.nfc;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.TextView;

/**
 * The screen shown while an NFC tag is read or written: it shows the running task's message and
 * keeps the task in progress (none once the task has ended).
 */
public class WDNFCActivity extends Activity {
	private TextView messageView;
	private AsyncTask currentTask;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		messageView = new TextView(this);
		setContentView(messageView);
	}

	/** Shows the message of the task in progress. */
	public void setMessage(String message) {
		messageView.setText(message);
	}

	public static void setCurrentTask(WDNFCActivity activity, AsyncTask task) {
		activity.currentTask = task;
	}
}
