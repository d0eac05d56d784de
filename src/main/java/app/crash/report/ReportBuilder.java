package app.crash.report;

import android.content.pm.PackageInfo;
import android.os.Build;

import app.runtime.AndroidAppRuntime;

import fr.pcsoft.wdjava.core.erreur.WDErreurManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Builds an error report: the caller says when the error happened, what it was, on which thread,
 * and which sections to include (application, device, memory, call stack); build() fills them in.
 */
public final class ReportBuilder implements ReportContext {

	public long timestamp;
	public boolean includeDevice;
	public boolean includeApp;
	public boolean includeMemory;
	public boolean includeStack;
	public Throwable cause;
	public Thread thread;

	public ErrorReport build() {
		ErrorReport report = new ErrorReport(this);
		report.put(ReportField.DATE, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date(timestamp)));
		if (includeApp) {
			AndroidAppRuntime runtime = AndroidAppRuntime.instance;
			report.put(ReportField.APP_NAME, runtime.getAppName());
			report.put(ReportField.PACKAGE, runtime.getPackageName());
			PackageInfo info = runtime.getPackageInfo();
			if (info != null) {
				report.put(ReportField.VERSION, info.versionName);
			}
		}
		if (includeDevice) {
			report.put(ReportField.MANUFACTURER, Build.MANUFACTURER);
			report.put(ReportField.MODEL, Build.MODEL);
			report.put(ReportField.ANDROID_VERSION, Build.VERSION.RELEASE);
			report.put(ReportField.SDK, String.valueOf(Build.VERSION.SDK_INT));
		}
		if (includeMemory) {
			Runtime memory = Runtime.getRuntime();
			report.put(ReportField.MAX_MEMORY, String.valueOf(memory.maxMemory()));
			report.put(ReportField.TOTAL_MEMORY, String.valueOf(memory.totalMemory()));
			report.put(ReportField.FREE_MEMORY, String.valueOf(memory.freeMemory()));
		}
		if (thread != null) {
			report.put(ReportField.THREAD, thread.getName());
		}
		if (cause != null) {
			report.put(ReportField.EXCEPTION, cause.getClass().getName());
			report.put(ReportField.MESSAGE, cause.getMessage());
			if (includeStack) {
				report.put(ReportField.STACK_TRACE, WDErreurManager.a(cause.getStackTrace()));
			}
		}
		return report;
	}
}
