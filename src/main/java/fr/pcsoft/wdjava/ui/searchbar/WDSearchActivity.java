package fr.pcsoft.wdjava.ui.searchbar;

import android.app.Activity;
import android.app.SearchManager;
import android.content.Intent;
import android.os.Bundle;

import app.search.SearchHistoryWriter;

/**
 * The application's searchable activity: an action-bar search field that has the application's
 * search settings sends each submitted search here, which keeps it in the search history.
 */
public class WDSearchActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		if (Intent.ACTION_SEARCH.equals(intent.getAction())) {
			new SearchHistoryWriter(intent.getStringExtra(SearchManager.QUERY), intent.getStringExtra(SearchManager.EXTRA_DATA_KEY)).start();
		}
		finish();
	}
}
