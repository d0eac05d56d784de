package fr.pcsoft.wdjava.nfc;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import app.nfc.DelayedCallback;
import app.nfc.TagReadTask;
import app.nfc.TagWriteTask;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * The screen shown while an NFC tag is read or written: it shows the running task's message and
 * keeps the task in progress (none once the task has ended). Opened, it makes its read task (handed
 * to the tag provider that opened it, NfcTagProvider), prompts for a tag after PROMPT_DELAY and reads
 * the first tag the system gives it; opened with a TagNFC (EXTRA_CONTENT), it makes a write task
 * instead, which writes that content to the first tag. Closed before, its task is cancelled.
 */
public class WDNFCActivity extends Activity {
	/** The read tasks of the screens opened, each taken by the tag provider that opened its screen. */
	public static final BlockingQueue<TagReadTask> readTasks = new LinkedBlockingQueue<TagReadTask>();
	/** The write tasks of the screens opened with a content to write, taken in the same way. */
	public static final BlockingQueue<TagWriteTask> writeTasks = new LinkedBlockingQueue<TagWriteTask>();
	/** The intent extra holding the TagNFC to write (none to read a tag). */
	public static final String EXTRA_CONTENT = "content";
	/** How long the screen, once opened, waits before it prompts for a tag (DelayedCallback), in ms. */
	public static final long PROMPT_DELAY = 500L;

	private TextView messageView;
	private AsyncTask currentTask;
	private WDNFCManager.TagNFC content;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private DelayedCallback prompt;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		messageView = new TextView(this);
		setContentView(messageView);
		content = getIntent().getParcelableExtra(EXTRA_CONTENT);
		if (content != null) {
			TagWriteTask writer = new TagWriteTask(this, null);
			setCurrentTask(this, writer);
			writeTasks.add(writer);
			return;
		}
		TagReadTask task = new TagReadTask(this, null);
		setCurrentTask(this, task);
		readTasks.add(task);
		prompt = new DelayedCallback(task);
		handler.postDelayed(prompt, PROMPT_DELAY);
	}

	@Override
	protected void onResume() {
		super.onResume();
		NfcAdapter adapter = NfcAdapter.getDefaultAdapter(this);
		if (adapter != null) {
			// tags found while the screen is in front come to onNewIntent
			Intent self = new Intent(this, getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			adapter.enableForegroundDispatch(this, PendingIntent.getActivity(this, 0, self, PendingIntent.FLAG_MUTABLE), null, null);
		}
	}

	@Override
	protected void onPause() {
		NfcAdapter adapter = NfcAdapter.getDefaultAdapter(this);
		if (adapter != null) {
			adapter.disableForegroundDispatch(this);
		}
		super.onPause();
	}

	/** A tag found: the task waiting for one runs on it (with the content to write, if any). */
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		Tag tag = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
		if (tag != null && currentTask != null && currentTask.getStatus() == AsyncTask.Status.PENDING) {
			handler.removeCallbacks(prompt);
			currentTask.execute(tag, content);
		}
	}

	@Override
	protected void onDestroy() {
		handler.removeCallbacks(prompt);
		if (currentTask != null) {
			currentTask.cancel(false);
		}
		super.onDestroy();
	}

	/** Shows the message of the task in progress. */
	public void setMessage(String message) {
		messageView.setText(message);
	}

	public static void setCurrentTask(WDNFCActivity activity, AsyncTask task) {
		activity.currentTask = task;
	}
}
