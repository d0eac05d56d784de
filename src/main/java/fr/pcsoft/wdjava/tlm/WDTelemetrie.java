package fr.pcsoft.wdjava.tlm;

import app.log.Logger;
import app.runtime.AndroidAppRuntime;

import fr.pcsoft.wdjava.jni.WDJNIException;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;

/**
 * The application's usage record, kept on the device only (nothing is sent anywhere). It is off
 * until start(String) turns it on (the project's settings ask for it); it then notes when the
 * application starts and ends, and writes its notes to the file "telemetrie.log" of the
 * application's files when the application ends.
 */
public final class WDTelemetrie {

	/** Name of the file of the application's files the notes are added to. */
	public static final String FICHIER = "telemetrie.log";

	private static WDTelemetrie instance;

	private boolean active;
	private String key;
	private final List<String> notes = new ArrayList<>();

	private WDTelemetrie() {
	}

	public static synchronized WDTelemetrie getInstance() {
		if (instance == null) {
			instance = new WDTelemetrie();
		}
		return instance;
	}

	/** Turns the record on under this key (null: the application's package name) and notes the start. */
	public synchronized void start(String key) {
		if (active) {
			return;
		}
		active = true;
		this.key = key != null ? key : AndroidAppRuntime.instance.getPackageName();
		note("start");
	}

	/** True while the record is on. */
	public synchronized boolean isActive() {
		return active;
	}

	/** Notes that the application went to the background. */
	public synchronized void noteBackground() throws WDJNIException {
		note("background");
	}

	/**
	 * Notes an error of the application (CrashHandler): its code, message, system message, the
	 * generated code's stack, the Java stack, its process and the other values given, tab-separated.
	 */
	public synchronized void noteError(int code, String message, String systemMessage, String wlStack, String stack,
			String info1, String process, String info2, int value1, int value2) throws WDJNIException {
		note("error\t" + code + '\t' + String.join("\t", message, systemMessage, wlStack, stack, info1, process, info2)
				+ '\t' + value1 + '\t' + value2);
	}

	/** Notes the end, writes the notes to the file and turns the record off. */
	public synchronized void stop() {
		if (!active) {
			return;
		}
		note("end");
		File file = new File(AndroidAppRuntime.instance.context.getFilesDir(), FICHIER);
		try (Writer out = new FileWriter(file, true)) {
			for (String line : notes) {
				out.write(line);
				out.write('\n');
			}
			notes.clear();
		} catch (IOException e) {
			Logger.log(FICHIER, e);
		}
		active = false;
	}

	private void note(String event) {
		notes.add(key + '\t' + event + '\t' + System.currentTimeMillis());
	}
}
