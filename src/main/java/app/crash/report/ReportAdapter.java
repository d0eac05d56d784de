/*
 * Turns report items into list rows. Header items get a section-title layout, DetailItem gets a
 * label and value layout, and any other item is treated as a FileEntry and shown as an image
 * loaded from its path. Layout and view ids are looked up by name through AssetLoader using labels
 * entries. Entry 7 names the system service that supplies the LayoutInflater.
 */
package app.crash.report;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.resources.AssetLoader;

import java.util.ArrayList;

/**
 * Adapter displaying the different sections of the error report.
 */
public final class ReportAdapter extends ArrayAdapter<ReportItem> {
	
	public static final String[] labels = {
		decode(prepare("")),
		decode(prepare("")),
		decode(prepare("")),
		decode(prepare("")),
		decode(prepare("")),
		decode(prepare("")),
		decode(prepare("")),
		decode(prepare(""))
	};	
	
	/**
	 * This is the same list given to the superclass, so getItem and getView read the same rows.
	 */
	public ArrayList<ReportItem> items;

	public LayoutInflater inflater;

	public ReportAdapter(Context context, ArrayList<ReportItem> detailItems) {
		super(context, 0, detailItems);		
		this.items = detailItems;
		// The cast assumes the service named by labels[7] is a LayoutInflater.
		inflater = (LayoutInflater) context.getSystemService(labels[7]);
	}

	@Override
	public View getView(int position, View convertItem, ViewGroup parent) {
		// A fresh view is inflated for every non-null item. convertItem is returned as is only
		// when the item at the position is null.
		View item = convertItem;
        ReportItem reportItem = items.get(position);
        if(null != reportItem) {
            if(reportItem.isHeader()) {
                // Any item whose isHeader is true must be a HeaderItem, or this cast throws.
                HeaderItem headerItem = (HeaderItem) reportItem;
                item = inflater.inflate(AssetLoader.getLayoutId(labels[2]), null);
                // Header rows drop click handling and long-click, so tapping a section title does
                // nothing.
                item.setOnClickListener(null);
                item.setOnLongClickListener(null);
                item.setLongClickable(false);

                final TextView sectionView = item.findViewById(AssetLoader.getViewId(labels[0]));
            	sectionView.setText(headerItem.title);
            } else if(reportItem instanceof DetailItem) {
                DetailItem detailItem = (DetailItem) reportItem;

                item = inflater.inflate(AssetLoader.getLayoutId(labels[5]), null);

                final TextView labelView = item.findViewById(AssetLoader.getViewId(labels[4]));
                final TextView valueView = item.findViewById(AssetLoader.getViewId(labels[6]));

                // These null checks let a layout without either view still render. The header and
                // image branches do no such check.
                if(labelView != null) {
            	    labelView.setText(detailItem.label);
                }

                if(valueView != null) {
            	    valueView.setText(detailItem.value);
                }
            } else {
                // Any item that is neither a header nor a DetailItem is cast to FileEntry.
                FileEntry fileEntry = (FileEntry) reportItem;

                item = inflater.inflate(AssetLoader.getLayoutId(labels[3]), null);

                final ImageView iconView = item.findViewById(AssetLoader.getViewId(labels[1]));
                // createFromPath returns null for a file it cannot decode, which leaves the image
                // empty.
                iconView.setImageDrawable(Drawable.createFromPath(fileEntry.path));
            }
        }

        return item;
	}
	
	// Decodes a string hidden by XOR with a rotating 5-character key.
	public static String decode(char[] hiddenString) {
    	int paddingSize = 5;
    	char[] padding = new char[paddingSize];
    	padding[0] = 119;
    	padding[1] = 24;
    	padding[2] = 126;
    	padding[3] = 72;
    	padding[4] = 85;

    	// Each char is XORed in place with the key char at index i mod 5 before the array goes to
    	// StringDecoder.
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
		// Only a one-character input changes, XORed with the last key entry.
		if (charArraySize == 1) {
			chars[0] = (char)(chars[0] ^ 0x55);
		}
		return chars;
	}
}
