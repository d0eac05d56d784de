/*
 * Installs a process-wide handler for uncaught exceptions. On a crash it pauses the app runtime
 * and walks the cause chain to its root. Roots that are SilentException or AbortException are
 * dropped. For any other root it notes a WDException with telemetry when telemetry is active, then
 * builds an ErrorReport. It either writes the report text to a file path taken from a string
 * resource and terminates, or shows the report in an error dialog. install must run to register
 * the single instance, and the handler that was in place before it is kept as the fallback if
 * reporting itself throws.
 */
package app.crash;

import android.util.Log;

import app.calendar.labels.DeviceHelper;
import app.calendar.labels.StringUtils;
import app.crash.report.ErrorReport;
import app.crash.report.ReportBuilder;
import app.detect.FileUtil;
import app.dialog.MessageBoxProvider;
import app.error.AbortException;
import app.exceptions.SilentException;
import app.log.Logger;
import app.runtime.AndroidAppRuntime;
import app.runtime.ClientMode;
import app.text.TextConverter;

import common.text.StringDecoder;

import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.jni.WDJNIException;
import fr.pcsoft.wdjava.tlm.WDTelemetrie;

import java.io.FileOutputStream;

public class CrashHandler implements Thread.UncaughtExceptionHandler
{
	/**
	 * Filled at class initialisation: index 0 is logged by install, 1 when writing the crash file
	 * fails, and 2 when telemetry fails.
	 */
	public static final String[] messages = {
		decode(prepare("")),
		decode(prepare("")),
		decode(prepare("")),
	};
	/**
	 * instance de la classe correspondante à l'instance du gestionnaire de crash à former.
	 */
	public static CrashHandler instance = null; 
	/**
	 * objet référence sur le gestionnaire de crash par défaut.
	 */
	public Thread.UncaughtExceptionHandler defaultHandler;
	
	/**
	 * Constructeur par défaut permettant d'initialiser l'instance.
	 */
	public CrashHandler()
	{
		super();
		// Read here, before install registers this instance, so it holds the earlier handler and
		// never this object.
		defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
	}

	@Override
	public void uncaughtException(Thread thread, Throwable throwable)
	{
		// The arguments are passed in the reverse order of the JVM callback.
		reportCrash(throwable,thread);
	}
	
	/**
	 * Installation du gestionnaire de crash. 
	 */
	public static final void install()
	{
		// Logged on every call, before the null check, so the first call logs a null instance.
		Logger.debug(instance, messages[0]);
		// Only the first call creates and registers a handler, and later calls leave it in place.
		if (instance==null)
		{
			instance = new CrashHandler();
			Thread.setDefaultUncaughtExceptionHandler(instance);
		}
	}

	
	/**
	 * Constitution du rapport de crash.  
	 * @param aThrowable
	 * Le throwable à l'origine du déclenchement de l'exception.
	 * @param thread
	 * La thread à l'origine de crash. 
	 */
	public final void reportCrash(Throwable aThrowable, Thread thread)
	{
		AndroidAppRuntime runtime = AndroidAppRuntime.instance;
		
		// The runtime is paused before the report is gathered, and nothing in this method resumes
		// it.
		runtime.pause();		

		// On remonte la liste des causes jusqu'à la dernière qui est la cause initiale.
		Throwable ex = aThrowable.getCause();
		Throwable lastCause = aThrowable;
		// Stops when a cause refers back to itself. For A caused by B caused by C, lastCause ends
		// as C.
		while (ex != null && ex != lastCause)
		{
			lastCause = ex;
			ex = ex.getCause();
		}

		// A null thread happens only when reportCrash is called directly, and the current thread
		// is used instead.
		if(thread == null) {
			thread = Thread.currentThread();
		}

		try
		{
			// Silent and abort roots get no telemetry, report, dialog or termination here.
			if (!(lastCause instanceof SilentException) && !(lastCause instanceof AbortException))
			{
				if (lastCause instanceof WDException && WDTelemetrie.getInstance().isActive())
				{
					WDException wdex = (WDException) lastCause;
					try
					{
						// A telemetry failure is caught locally, so the report is still built
						// afterwards.
						WDTelemetrie.getInstance().noteError(wdex.getCode(), wdex.getMessage(), wdex.getSystemMessage(), wdex.getWLStackTrace(), WDErreurManager.a(wdex.getStackTrace()), "", wdex.getWLProcessName(), "", 0, 0);
					}
					catch (WDJNIException e)
					{
						Logger.log(messages[2],e);	
					}
				}
				
				// All four report sections are enabled, and the timestamp is the moment of
				// capture.
				ReportBuilder builder = new ReportBuilder();
				builder.timestamp = System.currentTimeMillis();
				builder.includeDevice = true;
				builder.includeApp = true;
				builder.includeMemory = true;
				builder.includeStack = true;
				builder.cause = lastCause;
				builder.thread = thread;
				ErrorReport report = builder.build();				
				
				// The text form is built once and reused for the development log and the crash
				// file.
				String cause = report.toString();
				
				if(DeviceHelper.getDefaultMode() == ClientMode.Development) {
					DeviceHelper.logAtLevel(cause, Log.ERROR);				
				}

				boolean isCrashRedirectEnabled;
				
				String crashRedirectPath = null;
				// The resource name and type come from stringTable entries 58 and 57.
				// getIdentifier returns 0 when nothing matches, hence the test for a value above
				// 0.
				int resId = runtime.getResources().getIdentifier(AndroidAppRuntime.stringTable[58], AndroidAppRuntime.stringTable[57], runtime.getPackageName());
				if (resId > 0)
					crashRedirectPath = runtime.getResources().getString(resId);
				// A missing or empty resource sends the report to the dialog instead of a file.
				isCrashRedirectEnabled = !StringUtils.isEmpty(crashRedirectPath);

				if (isCrashRedirectEnabled)
				{
					// try-with-resources closes the stream. A failed write is only logged, so
					// termination still follows.
					try (FileOutputStream out = new FileOutputStream(FileUtil.resolveFile(crashRedirectPath)))
					{
						out.write(TextConverter.stringToBytes(cause));
					}
					catch (Exception e)
					{
						Logger.log(messages[1],e);
					}
					runtime.terminate(false);
				}
				else
				{
					// On this path the process is not terminated here.
					MessageBoxProvider.getInstance().showError(report);
				}
			}			
		}
		catch (Throwable e)
		{
			// Any throwable raised while reporting passes the original throwable, not its root
			// cause, to the earlier handler. If there is none, its stack trace is printed.
			if(defaultHandler != null) {
					defaultHandler.uncaughtException(thread, aThrowable);
			} else {
				aThrowable.printStackTrace();
			}
		}
	}

	// Décode une chaîne masquée par un XOR avec une clé tournante de 5 caractères.
	public static String decode(char[] hiddenString) {
		int paddingSize = 5;
		char[] padding = new char[paddingSize];
		padding[0] = 0x61;
		padding[1] = 0x7E;
		padding[2] = 0x5C;
		padding[3] = 0x0A;
		padding[4] = 0x6F;

		// Each char is XORed in place with the key char at index i mod 5, so positions 0 and 5
		// share a key. The altered array then goes to StringDecoder.
		for (int i = 0; i < hiddenString.length; i++) {
			int mod = i % paddingSize;
			char key = padding[mod];
			char c = hiddenString[i];
			hiddenString[i] = (char)(c ^ key);
		}
		
		return StringDecoder.decode(hiddenString);
	}

	/**
	 * Only a one-character string is altered, XORed with the same value as the last key entry.
	 * Longer strings come back as plain chars, and an empty string gives an empty array.
	 */
	public static char[] prepare(String stringToHide)
	{
		char[] chars = stringToHide.toCharArray();
		int charArraySize = chars.length;
		if (charArraySize == 1) {
			chars[0] = (char)(chars[0] ^ 0x6F);
		}
		return chars;
	}
}
