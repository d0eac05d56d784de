package app.calendar.labels;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

import common.text.StringDecoder;
import app.calendar.errors.EmailException;
import app.messages.MessageFormatter;
import app.activity.ActivityHolder;
import app.detect.FileUtil;
import app.detect.MimeUtils;

public class IntentLauncher {
	public static final String defaultScheme;
	public static final String[] strings;

	static {
		final String[] ss = new String[28];
		defaultScheme = decodeChars(toCharArrayKeyed(""));
		ss[0] = decodeChars(toCharArrayKeyed(""));
		ss[1] = decodeChars(toCharArrayKeyed(""));
		ss[2] = decodeChars(toCharArrayKeyed(""));
		ss[3] = decodeChars(toCharArrayKeyed(""));
		ss[4] = decodeChars(toCharArrayKeyed(""));
		ss[5] = decodeChars(toCharArrayKeyed(""));
		ss[6] = decodeChars(toCharArrayKeyed(""));
		ss[7] = decodeChars(toCharArrayKeyed(""));
		ss[8] = decodeChars(toCharArrayKeyed(""));
		ss[9] = decodeChars(toCharArrayKeyed(""));
		ss[10] = decodeChars(toCharArrayKeyed(""));
		ss[11] = decodeChars(toCharArrayKeyed(""));
		ss[12] = decodeChars(toCharArrayKeyed(""));
		ss[13] = decodeChars(toCharArrayKeyed(""));
		ss[14] = decodeChars(toCharArrayKeyed(""));
		ss[15] = decodeChars(toCharArrayKeyed(""));
		ss[16] = decodeChars(toCharArrayKeyed(""));
		ss[17] = decodeChars(toCharArrayKeyed(""));
		ss[18] = decodeChars(toCharArrayKeyed(""));
		ss[19] = decodeChars(toCharArrayKeyed(""));
		ss[20] = decodeChars(toCharArrayKeyed(""));
		ss[21] = decodeChars(toCharArrayKeyed(""));
		ss[22] = decodeChars(toCharArrayKeyed(""));
		ss[23] = decodeChars(toCharArrayKeyed(""));
		ss[24] = decodeChars(toCharArrayKeyed(""));
		ss[25] = decodeChars(toCharArrayKeyed(""));
		ss[26] = decodeChars(toCharArrayKeyed(""));
		ss[27] = decodeChars(toCharArrayKeyed(""));
		strings = ss;
	}

	/**
	 * Open a file given its path
	 * 
	 * @param path
	 *            URI or File path
	 * @throws EmailException
	 *             : thrown when an error occurs
	 */
	public static final void open(String path) {

		final Intent intent = new Intent();
		intent.setAction(strings[3]);

		// Extract the protocol, colon included
		final int index = path.indexOf(':');

		final String protocol = (index >= 0 ? path.substring(0, index + 1) : defaultScheme);

		if (!protocol.equalsIgnoreCase(defaultScheme)) {
			final Uri uri = Uri.parse(path);
			final String scheme = uri.getScheme();

			if (scheme.equals(strings[24]))
				intent.setAction(strings[27]);
			else if (scheme.equals(strings[16]) || scheme.equals(strings[20]))
				intent.setAction(strings[25]);
			intent.setData(uri);
		} else {
			// Strip the protocol prefix from the path
			if (path.startsWith(defaultScheme) && path.length() > (defaultScheme.length() + 1))
				path = path.substring(defaultScheme.length() + 1);

			// Resolve the file
			final File file = FileUtil.resolveFile(path);

			if (!file.exists())
				throw new EmailException(MessageFormatter.format(strings[18]));

			// Set data and type to intent, or let the user choose the type
			final String mime = MimeUtils.getMimeTypeOfFile(file);
			if (!mime.equals(""))
				intent.setDataAndType(Uri.fromFile(file), mime);
			else {
				final AlertDialog.Builder builder = new AlertDialog.Builder(ActivityHolder.getActivity());
				builder.setCancelable(true);
				builder.setTitle(MessageFormatter.format(strings[21]));

				final int[] id = { MessageDispatcher.nextId() };

				builder.setItems(new String[] { MessageFormatter.format(strings[17]),
						MessageFormatter.format(strings[22]), MessageFormatter.format(strings[23]),
						MessageFormatter.format(strings[26]) }, new OpenFileClickListener(intent, file));

				final AlertDialog dialog = builder.create();
				dialog.setOnDismissListener(new DismissIdListener(id));
				dialog.show();
				MessageDispatcher.pumpMessages(0L, id[0], 3, null);

			}
		}
		try {
			ActivityHolder.getActivity().startActivity(intent);
		} catch (ActivityNotFoundException anfe) {
			throw new EmailException(MessageFormatter.format(strings[19]));
		}
	}

	public static char[] toCharArrayKeyed(String s) {
		char[] chars = s.toCharArray();
		final int length = chars.length;
		if (length == 1) {
			chars[0] ^= (char) 84;
		}
		return chars;
	}

	public static String decodeChars(char[] chars) {
		for (int i = 0, length = chars.length; (length > i); i++)
			chars[i] ^= (i % 5 != 0 ? (i % 5 != 1 ? (i % 5 != 2 ? (i % 5 != 3 ? 84 : 124) : 20) : 45) : 56);
		return StringDecoder.decode(chars);
	}
}
