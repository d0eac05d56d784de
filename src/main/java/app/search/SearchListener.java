/*
 * Callbacks that SearchMenuHandler and SearchViewShowTask raise as the search view is shown,
 * cancelled, edited or submitted.
 */
package app.search;

public interface SearchListener {

    void onSearchViewShown();

    void onSearchCancelled(boolean focusCleared);

    void onQueryTextChangedFromUser();

    void onQuerySubmit(String query);
}
