package app.search;

import android.view.View;
import android.widget.SearchView;

/**
 * Gives focus to the search view once its item is expanded and the view is visible,
 * then notifies the listener.
 */
public class SearchViewShowTask implements Runnable {

    public final SearchMenuHandler owner;

    public SearchViewShowTask(SearchMenuHandler owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (owner.isSearchExpanded()) {
            SearchView searchView = owner.searchView;
            if (searchView != null && searchView.getVisibility() == View.VISIBLE) {
                owner.cancelPending = false;
                if (!owner.searchView.hasFocus()) {
                    owner.searchView.requestFocus();
                }
                SearchListener listener = owner.listener;
                if (listener != null) {
                    listener.onSearchViewShown();
                }
            }
        }
    }
}
