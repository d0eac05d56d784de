/*
 * An EnumMap from ReportField to text that renders in two ways. toJson groups non-empty values
 * into one object per field category, keyed by each field's key, and caches the result. toString
 * writes a plain-text listing with a heading built from labels entries each time the category
 * changes. Both walk ReportField in declaration order and skip empty values.
 */
package app.crash.report;

import app.calendar.labels.StringUtils;

import common.text.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.EnumMap;

/**
 * Simple abstraction of a report into a table. Each row of the report contains
 * a single key (from the keys defined in {@link ReportField}) and a value.
 */
public class ErrorReport extends EnumMap<ReportField, String> {
	
	/**
	 * Only entries 5, 6 and 7 are used here, by toString. Entry 7 ends every row and also precedes
	 * each heading after the first.
	 */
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
     * Once set by toJson it is returned unchanged, even if entries are put afterwards.
     */
    public String json = null;

	public ErrorReport(ReportContext context) {
		super(ReportField.class);

	}

    public final String getValue(ReportField field) {
        return super.get(field);
    }

    public final String toJson() throws JSONException {
        if(json == null) {
        	JSONObject rootObject = new JSONObject();

            // Declaration order of ReportField decides the key order inside each category.
            for(ReportField field : ReportField.values()){
                String value = getValue(field);
                if(!StringUtils.isEmpty(value)) {
                    String categoryName = field.category.getName();

                    // optJSONObject returns null for an absent category, so that category's object
                    // is created by its first non-empty field. Two fields of one category end up
                    // in one object.
                    JSONObject categoryObject = rootObject.optJSONObject(categoryName);
                    if(categoryObject == null) {
                        categoryObject = new JSONObject();
                        rootObject.put(categoryName, categoryObject);
                    }

                    categoryObject.put(field.getKey(), value);
                }
            }

            // Each nesting level is indented by 5 spaces.
            json = rootObject.toString(5);
        }

        return json;
    }

	@Override
	public String toString() {		
		StringBuilder sb = new StringBuilder();
		// Tracks the current category. Because fields come in enum order, a category whose fields
		// are not adjacent gets a second heading.
		ReportCategory c = null;
        for(ReportField field : ReportField.values()){
            String value = get(field);
            if(!StringUtils.isEmpty(value)) {
				if(c != field.category) {
                    // An extra row terminator separates each new heading from the block before it.
                    if(c != null) {
    					sb.append(labels[7]);
    				}
                    c = field.category;

					sb.append(labels[6]);
					sb.append(c.getName());
					sb.append(labels[5]);
					sb.append(labels[7]);
				}

				sb.append(field.getKey());
				sb.append("");
				sb.append(value);
				sb.append(labels[7]);
			}
		}		
		
		return sb.toString();
	}

	// Decodes a string hidden by XOR with a rotating 5-character key.
	public static String decode(char[] hiddenString) {
		int paddingSize = 5;
		char[] padding = new char[paddingSize];
		padding[0] = 0x15;
		padding[1] = 0x1C;
		padding[2] = 0x47;
		padding[3] = 0x3C;
		padding[4] = 0x3C;

		// XOR undoes itself, so a second call with the same key restores the chars.
		for (int i = 0; i < hiddenString.length; i++) {
			int mod = i % paddingSize;
			char key = padding[mod];
			char c = hiddenString[i];
			hiddenString[i] = (char)(c ^ key);
		}
		
		return StringDecoder.decode(hiddenString);
	}

	public static char[] prepare(String stringToHide)
	{
		char[] chars = stringToHide.toCharArray();
		int charArraySize = chars.length;
		// A lone char is XORed with the last key entry. Other lengths pass through unchanged.
		if (charArraySize == 1) {
			chars[0] = (char)(chars[0] ^ 0x3C);
		}
		return chars;
	}
}
