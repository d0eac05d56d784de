/*
 * Keeps headers in two views at once: a list in the order of the add calls and a map from the
 * lowercased name to that name's headers. Lookups therefore ignore case, while iteration and
 * toString keep the insertion order. add is the only method that writes, and it updates both views
 * together so that they stay consistent.
 */
package app.http.multipart;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class HeaderList implements Iterable<NameValuePair> {

	public final List<NameValuePair> headers;
	public final Map<String, List<NameValuePair>> headersByName;

	public HeaderList() {
		headers = new LinkedList<NameValuePair>();
		headersByName = new HashMap<String, List<NameValuePair>>();
	}

	public void add(final NameValuePair header) {
		if (header == null) {
			return;
		}
		// Locale.US keeps the case folding independent of the default locale.
		String key = header.name.toLowerCase(Locale.US);
		List<NameValuePair> headerList = headersByName.get(key);
		if (headerList == null) {
			headerList = new LinkedList<NameValuePair>();
			headersByName.put(key, headerList);
		}
		headerList.add(header);
		headers.add(header);
	}

	public NameValuePair get(final String name) {
		if (name == null) {
			return null;
		}
		String key = name.toLowerCase(Locale.US);
		List<NameValuePair> headerList = headersByName.get(key);
		if ((headerList != null) && (!headerList.isEmpty())) {
			// When a name was added several times, the header added first is returned.
			return headerList.get(0);
		}
		return null;
	}

	@Override
	public Iterator<NameValuePair> iterator() {
		// The unmodifiable wrapper stops callers from removing headers through the iterator, which
		// would leave the map out of step with the list.
		return Collections.unmodifiableList(headers).iterator();
	}

	@Override
	public String toString() {
		return headers.toString();
	}
}
