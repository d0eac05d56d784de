package app.calendar.labels;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

import common.text.StringDecoder;

public final class OpenFileClickListener implements DialogInterface.OnClickListener {
    /**
     * The types that can be set on the intent.
     */
    public static final String[] mimeTypes;
    static {
        mimeTypes = new String[]{
                decodeChars(toCharBuffer("")),
                decodeChars(toCharBuffer("")),
                decodeChars(toCharBuffer("")),
                decodeChars(toCharBuffer(""))};
    }

    /**
     * The associated intent and file.
     */
    public final Intent intent;
    public final File file;

    /**
     * Creates a new listener instance.
     */
    public OpenFileClickListener(Intent intent, File file) {
        super();
        this.intent = intent;
        this.file = file;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Selects the type for the chosen item.
        String type = "";
        switch (which) {
            case 0: {
                type = mimeTypes[0];
                break;
            }
            case 1: {
                type = mimeTypes[3];
                break;
            }
            case 2: {
                type = mimeTypes[2];
                break;
            }
            case 3: {
                type = mimeTypes[1];
                break;
            }
        }

        // Associates the file with the intent.
        intent.setDataAndType(Uri.fromFile(file), type);
    }

    public static String decodeChars (char[] chars)
    {
        for(int i = 0, max = chars.length; max > i; i++)
        {
            chars[i] ^= ( i % 5 != 0 ? ( i % 5 != 1 ? (  i % 5 != 2 ? (i % 5 != 3 ? '/' : 'U') : '@') : 'r') : '|');
        }

        return StringDecoder.decode(chars);
    }

    public static char[] toCharBuffer( String value)
    {
        char[] c = value.toCharArray();
        if (c.length == 1)
        {
            c[0] ^= '/';
        }
        return c;
    }

}
