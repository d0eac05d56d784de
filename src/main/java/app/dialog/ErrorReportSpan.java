/*
 * Makes a run of text clickable so that tapping it opens WDErrorReportActivity with the contents
 * of an ErrorReport. The extra names and texts come from intentKeys, which prepare and decode
 * build once when the class loads. onClick serializes the report first and stops if that fails,
 * then fills the intent from the report and from the running AndroidAppRuntime.
 */
package app.dialog;

import android.content.Context;
import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import app.runtime.AndroidAppRuntime;
import app.crash.report.ErrorReport;
import app.crash.report.ReportField;
import app.log.Logger;
import app.messages.MessageFormatter;

import fr.pcsoft.wdjava.core.erreur.report.WDErrorReportActivity;
import fr.pcsoft.wdjava.ui.dialogue.WDMsgBoxManagerImpl;

import common.text.StringDecoder;

import org.json.JSONException;

public class ErrorReportSpan extends ClickableSpan {

	public final Context context;
	public final ErrorReport reportData;
	/**
	 * Seven decoded constants read by index in onClick: index 4 is the log text, index 3 is a
	 * message pattern, and the rest are extra names.
	 */
	public static final String[] intentKeys = new String[]{
			decode(prepare("")),
			decode(prepare("")),
			decode(prepare("")),
			decode(prepare("")),
			decode(prepare("")),
			decode(prepare("")),
			decode(prepare(""))};

	public ErrorReportSpan(WDMsgBoxManagerImpl manager, ErrorReport reportData, Context context) {
		this.reportData = reportData;
		this.context = context;
	}

	// Applies the final mask to single-character constants before decoding.
	public static char[] prepare(String text) {
		char[] chars = text.toCharArray();
		if (chars.length == 1) {
			chars[0] = (char) (chars[0] ^ 44);
		}

		return chars;
	}

	// Reverses the position-dependent XOR mask of the string constants.
	public static String decode(char[] chars) {
		int length = chars.length;

		// The key depends on the position modulo 5, so positions 0, 5 and 10 share one key, and
		// position 7 uses the index-2 key.
		for (int index = 0; length > index; ++index) {
			int value = chars[index];
			switch (index % 5) {
				case 0:
					value ^= 58;
					break;
				case 1:
					value ^= 20;
					break;
				case 2:
					value = (char) (value ^ 95);
					break;
				case 3:
					value = (char) (value ^ 123);
					break;
				default:
					value = (char) (value ^ 44);
			}

			chars[index] = ((char) value);
		}

		return StringDecoder.decode(chars);
	}

	public void onClick(View view) {
		String json;
		// A report that cannot be turned into JSON opens nothing; the failure is only logged.
		try {
			json = this.reportData.toJson();
		} catch (JSONException exception) {
			Logger.log(intentKeys[4], exception);
			return;
		}

		AndroidAppRuntime runtime = AndroidAppRuntime.instance;
		Intent intent = new Intent(context, WDErrorReportActivity.class);
		intent.putExtra(intentKeys[5], json);
		intent.putExtra(intentKeys[2], this.reportData.toString());
		intent.putExtra(intentKeys[0], this.reportData.getValue(ReportField.ATTACHMENT));
		intent.putExtra(intentKeys[1], MessageFormatter.format(intentKeys[3], runtime.getAppName()));
		intent.putExtra(intentKeys[6], runtime.mainProject.getAdresseEmail());
		// NEW_TASK lets the activity start from a context that is not an Activity;
		// EXCLUDE_FROM_RECENTS keeps the report screen out of the recent-apps list.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
		this.context.startActivity(intent);
	}

	/**
	 * Delegates to ClickableSpan, keeping its default link colour and underline.
	 */
	public void updateDrawState(TextPaint paint) {
		super.updateDrawState(paint);
	}
}
