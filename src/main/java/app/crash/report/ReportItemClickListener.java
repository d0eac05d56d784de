/*
 * Handles taps on the report list. Only FileEntry rows react, by launching from the report
 * activity an Intent whose action is labels[0], whose data is the file's URI and whose type is
 * labels[1]. Taps on all other rows are ignored.
 */
package app.crash.report;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import fr.pcsoft.wdjava.core.erreur.report.WDErrorReportActivity;

import java.io.File;

public class ReportItemClickListener implements AdapterView.OnItemClickListener {
	
	public static final String[] labels = {
		decode(prepare("")),
		decode(prepare(""))
	};	

	public final WDErrorReportActivity activity;
	public final ReportAdapter adapter;

	public ReportItemClickListener(WDErrorReportActivity activity, ReportAdapter adapter) {
		super();
		this.activity = activity;
		this.adapter = adapter;
	}

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // getItem reads from the same list the adapter displays, so the position matches the
        // tapped row.
        ReportItem item = adapter.getItem(position);

        if(item instanceof FileEntry) {
            Intent intent = new Intent(labels[0]);
            // Uri.fromFile turns the stored path into a file-scheme URI.
            intent.setDataAndType(Uri.fromFile(new File(((FileEntry)item).path)), labels[1]);

			activity.startActivity(intent);
        }
    }
    
    // Decodes a string hidden by XOR with a rotating 5-character key.
    public static String decode(char[] hiddenString) {
    	int paddingSize = 5;
    	char[] padding = new char[paddingSize];
    	padding[0] = 22;
    	padding[1] = 80;
    	padding[2] = 21;
    	padding[3] = 75;
    	padding[4] = 92;

    	// Each char is XORed in place with the key char at index i mod 5, then StringDecoder
    	// builds the result.
    	for (int i = 0; i < hiddenString.length; i++) {
    		int mod = i % paddingSize;
    		char key = padding[mod];
    		char c = hiddenString[i];
    		hiddenString[i] = (char)(c ^ key);
    	}
    	
    	return common.text.StringDecoder.decode(hiddenString);
    }

    public static char[] prepare(String stringToHide)
	{
		char[] chars = stringToHide.toCharArray();
		int charArraySize = chars.length;
		// Only a single character is XORed, with the same value as the last key entry.
		if (charArraySize == 1) {
			chars[0] = (char)(chars[0] ^ 0x5C);
		}
		return chars;
	}
}
