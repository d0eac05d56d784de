package ui.token;

import android.widget.Filter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Filters a field's suggestions on the text typed: those that start with it, whatever its case,
 * at most the adapter's maxItems. The first filtering keeps the whole list in the adapter's itemList.
 */
public final class TokenFilter extends Filter {

	private final TokenSuggestionAdapter adapter;

	public TokenFilter(TokenSuggestionAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	protected FilterResults performFiltering(CharSequence texte) {
		List<String> toutes;
		synchronized (adapter) {
			if (adapter.itemList == null) {
				adapter.itemList = new ArrayList<>(adapter.items);
			}
			toutes = new ArrayList<>(adapter.itemList);
		}
		String debut = texte == null ? "" : texte.toString().toLowerCase(Locale.ROOT);
		List<String> trouvees = new ArrayList<>();
		for (String suggestion : toutes) {
			if (trouvees.size() < adapter.maxItems && suggestion.toLowerCase(Locale.ROOT).startsWith(debut)) {
				trouvees.add(suggestion);
			}
		}
		FilterResults resultats = new FilterResults();
		resultats.values = trouvees;
		resultats.count = trouvees.size();
		return resultats;
	}

	@Override
	@SuppressWarnings("unchecked")
	protected void publishResults(CharSequence texte, FilterResults resultats) {
		adapter.items = (List<String>) resultats.values;
		if (resultats.count > 0) {
			adapter.notifyDataSetChanged();
		} else {
			adapter.notifyDataSetInvalidated();
		}
	}
}
