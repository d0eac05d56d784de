/*
 * Handles the confirm button of a dialog about an ErrorReport. When the check box is ticked, it
 * builds an intent with the report text, an optional attachment URI, an optional recipient and a
 * formatted subject, and it opens a chooser only if some activity can handle that intent. In every
 * case it then saves the check box state and the email in the app preferences, closes the dialog
 * and terminates the runtime.
 */
package app.dialog;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.CheckBox;

import app.runtime.AndroidAppRuntime;
import app.crash.report.ErrorReport;
import app.crash.report.ReportField;
import app.messages.MessageFormatter;
import app.calendar.labels.StringUtils;

import fr.pcsoft.wdjava.ui.dialogue.WDMsgBoxManagerImpl;

import common.text.StringDecoder;

import java.util.List;

public class ShareConfirmClickListener implements DialogInterface.OnClickListener {

	public final ErrorReport report;
	public final CheckBox checkBox;
	public final String email;
	public final AlertDialog dialog;
	public final String subject;
	/**
	 * Ten decoded constants read by index in onClick: the intent action and type, extra names, two
	 * preference keys and two message patterns.
	 */
	public static final String[] shareKeys = new String[]{
			decode(prepare("")),
			decode(prepare("")),
			decode(prepare("")),
			decode(prepare("")),
			decode(prepare("")),
			decode(prepare("")),
			decode(prepare("")),
			decode(prepare("")),
			decode(prepare("")),
			decode(prepare(""))
	};

	public ShareConfirmClickListener(WDMsgBoxManagerImpl manager, CheckBox checkBox, ErrorReport report, String email, String subject, AlertDialog dialog) {
		this.checkBox = checkBox;
		this.report = report;
		this.email = email;
		this.subject = subject;
		this.dialog = dialog;
	}

	// Applies the final mask to single-character constants before decoding.
	public static char[] prepare(String text) {
		char[] chars = text.toCharArray();
		if (chars.length == 1) {
			chars[0] = (char) (chars[0] ^ 68);
		}

		return chars;
	}

	// Reverses the position-dependent XOR mask of the string constants.
	public static String decode(char[] chars) {
		int length = chars.length;

		// The key depends on the position modulo 5, so position 6 takes the index-1 key and
		// position 9 takes the default key.
		for (int index = 0; length > index; ++index) {
			int value = chars[index];
			switch (index % 5) {
				case 0:
					value ^= 77;
					break;
				case 1:
					value = (char) (value ^ 18);
					break;
				case 2:
					value = (char) (value ^ 58);
					break;
				case 3:
					value = (char) (value ^ 103);
					break;
				default:
					value ^= 68;
			}

			chars[index] = ((char) value);
		}

		return StringDecoder.decode(chars);
	}


	@Override
	public void onClick(DialogInterface dialogInterface, int which) {
		if(this.checkBox.isChecked()) {
			Intent intent = new Intent();
			intent.setAction(shareKeys[2]);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			String att = report.getValue(ReportField.ATTACHMENT);
			// Skipped when the report has no attachment value, so the extra is present only when
			// there is a string to parse as a URI.
			if(!StringUtils.isEmpty(att)) {
				Uri fileUri = Uri.parse(att);
				intent.putExtra(shareKeys[6], fileUri);
			}
			intent.putExtra(shareKeys[5], this.report.toString());
			String title = MessageFormatter.format(shareKeys[9], new String[0]);
			intent.setType(shareKeys[4]);
			// The recipient extra takes an array, so the single address is wrapped. An empty email
			// adds no recipient.
			if(!StringUtils.isEmpty(email)) {
				intent.putExtra(shareKeys[0], new String[]{email});
			}
			intent.putExtra(shareKeys[3], MessageFormatter.format(shareKeys[8], subject));
			AndroidAppRuntime app = AndroidAppRuntime.instance;
			PackageManager packageManager = app.getPackageManager();
			// With no matching activity the chooser is not shown and nothing is shared, yet the
			// dialog still closes and the runtime still terminates below.
			List<ResolveInfo> apps = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
			if(apps != null && !apps.isEmpty()) {
				dialog.getContext().startActivity(Intent.createChooser(intent, title));
			}
		}
		// Runs whether or not the box was ticked, so the tick state and the address are stored
		// even when nothing was shared.
		SharedPreferences.Editor edit = AndroidAppRuntime.instance.getPreferences().edit();
		edit.putBoolean(shareKeys[1], this.checkBox.isChecked());
		edit.putString(shareKeys[7], this.email);
		// commit writes synchronously, so the values are saved before terminate runs two lines
		// later.
		edit.commit();
		dialogInterface.dismiss();
		AndroidAppRuntime.instance.terminate(false);
	}
}
