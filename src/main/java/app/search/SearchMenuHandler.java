/*
 * Builds a collapsible search item in an action bar menu around a SilentSearchView, and turns the
 * view's expand, collapse, text, submit and suggestion events into SearchListener calls. Three
 * flags coordinate them. ignoreQueryChange hides text set by code from the listener. clearingFocus
 * marks the span of a submit's clearFocus, so a collapse during it is not reported as a cancel.
 * cancelPending is forwarded on cancel and cleared by SearchViewShowTask.
 */
package app.search;

import android.annotation.TargetApi;
import android.app.SearchManager;
import android.app.SearchableInfo;
import android.content.ComponentName;
import android.content.Context;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.SearchView;

import app.calendar.labels.DeviceHelper;
import app.calendar.labels.StringUtils;
import app.ui.layout.LayoutUtil;
import app.log.Logger;
import app.features.FeatureFlag;
import app.ui.window.Event;

import common.text.StringDecoder;

import fr.pcsoft.wdjava.ui.actionbar.WDActionBar;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.searchbar.WDSearchActivity;

import java.lang.reflect.Field;
import java.util.Iterator;

/**
 * Manages the search menu item and its search view (expand/collapse, suggestions and
 * query submission).
 */
@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
public class SearchMenuHandler
        implements MenuItem.OnActionExpandListener, SearchView.OnSuggestionListener, SearchView.OnQueryTextListener, View.OnFocusChangeListener {

    public MenuItem searchItem = null;
    public SearchView searchView = null;
    public SearchListener listener = null;

    /**
     * Raised while SilentSearchView.setQuery runs, so onQueryTextChange skips the listener for
     * text set by code.
     */
    public boolean ignoreQueryChange = false;

    /**
     * Last submitted query; reset to empty when the search is collapsed outside a submit.
     */
    public String currentQuery = "";

    /**
     * True inside onQueryTextSubmit while clearFocus runs.
     */
    public boolean clearingFocus = false;
    /**
     * Forwarded to onSearchCancelled; SearchViewShowTask resets it to false when the view is
     * shown.
     */
    public boolean cancelPending = false;

    /**
     * Indexes: 0 is the item title and system service name, 1 the log tag, 2 the reflected
     * SearchView field name, and 3 the suggestion cursor column.
     */
    public static final String[] resourceKeys = {
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars(""))
    };

    /**
     * Adds the item to the menu and wires this handler as the expand, suggestion, query-text and
     * focus listener before returning, so events reach it from the first expansion.
     */
    public SearchMenuHandler(Context context, Menu menu, WDActionBar actionBar) {
        /*
         * Initialization of the search item, with its search view widget
         */
        searchView = new SilentSearchView(this, context);

        searchItem = menu.add(resourceKeys[0]);

        searchItem.setActionView(searchView);

        // Below the SDK level of FeatureFlag, when this is the menu's only item, the item stays
        // visible but untitled, iconless and disabled; in every other case it starts hidden.
        if (!DeviceHelper.isSdkAtLeast(FeatureFlag.SDK_LEVEL) && menu.size() == 1) {
            searchItem.setTitle("");
            searchItem.setIcon(null);
            searchItem.setEnabled(false);
        } else {
            searchItem.setVisible(false);
        }

        // Shown in the bar when room allows, with a collapsible action view, which is what makes
        // the expand and collapse callbacks fire.
        searchItem.setShowAsAction(
                            MenuItem.SHOW_AS_ACTION_IF_ROOM | MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
        searchItem.setOnActionExpandListener(this);

        searchView.setOnSuggestionListener(this);

        searchView.setOnQueryTextListener(this);

        // Searchable info, which enables history suggestions, is attached only when the action bar
        // has history enabled, and is looked up for WDSearchActivity.
        if (actionBar.isSearchHistoryEnabled()) {

            SearchManager searchManager = (SearchManager) context.getSystemService(resourceKeys[0]);
            ComponentName comp = new ComponentName(context, WDSearchActivity.class);
            SearchableInfo searchableInfo = searchManager.getSearchableInfo(comp);

            searchView.setSearchableInfo(searchableInfo);
        }

        // The keyboard shows a search action, and pressing it reaches onQueryTextSubmit.
        searchView.setImeOptions(EditorInfo.IME_ACTION_SEARCH);

        searchView.setOnQueryTextFocusChangeListener(this);

        // Apply the action bar title color to the text fields of the search view
        for (Iterator iterator = LayoutUtil.findChildren(searchView, EditText.class, null).iterator(); iterator.hasNext();) {
            EditText edit = (EditText) iterator.next();
            edit.setTextColor(actionBar.getTitleTextColor());
        }
    }

    public static String decode(char[] cs) {
        for (int i = 0; i < cs.length; i++) {
            int position = i % 5;
            cs[i] = (char) (cs[i] ^ (position == 0 ? 31 : position == 1 ? 70 : position == 2 ? 23 : position == 3 ? 55 : 27));
        }
        return StringDecoder.decode(cs);
    }

    public static char[] toChars(String s) {
        char[] cs = s.toCharArray();
        if (cs.length == 1) {
            cs[0] ^= 0x1b;
        }
        return cs;
    }

    public final boolean isSearchExpanded() {
        return searchItem.isActionViewExpanded();
    }


    /**
     * Returns null when the reflected field is missing, inaccessible or of another type; the
     * failure is logged rather than thrown, so callers must handle null.
     */
    public final Drawable getSearchIcon()  {
        // Reads a private field of SearchView by reflection
        try {
            Field fieldIcon = SearchView.class.getDeclaredField(resourceKeys[2]);
            fieldIcon.setAccessible(true);
            return (Drawable) fieldIcon.get(searchView);

        }catch (Exception e) {
            Logger.log(resourceKeys[1], e);
        }
        return null;
    }


    /**
     * When the search view gains focus, clears the current field index of the window
     * shown by the activity.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Only focus gains in a WDActivite context with a non-null event reset the index; focus
        // losses are ignored.
        if (hasFocus) {
            Context context = v.getContext();
            if (context instanceof WDActivite) {
                final Event event = ((WDActivite) context).e();
                if (event != null) {
                    event.setIndiceChampCourant(-1);
                }
            }
        }
    }


    @Override
    public boolean onMenuItemActionCollapse(MenuItem menuItem) {

        // A collapse during a submit's clearFocus keeps currentQuery and sends no cancel. Any
        // other collapse clears the query and reports onSearchCancelled with cancelPending.
        if (!clearingFocus) {
            currentQuery = "";
            if (listener != null) {
                listener.onSearchCancelled(cancelPending);
            }
        }

        // Collapsing hides the search item again; returning true lets the collapse go ahead.
        if (menuItem == searchItem) {
            menuItem.setVisible(false);
        }

        return true;
    }

    /**
     * The reset goes through SilentSearchView, so the listener sees no text change; returning true
     * lets the item expand.
     */
    @Override
    public boolean onMenuItemActionExpand(MenuItem menuItem) {
        // reinitialize
        searchView.setQuery("", false);
        return true;
    }

    /**
     * Returning false lets SearchView carry on with its default suggestion handling.
     */
    @Override
    public boolean onQueryTextChange(String newText) {

        if (listener != null && !ignoreQueryChange) {
            listener.onQueryTextChangedFromUser();
        }

        return false;
    }

    /**
     * The listener runs before focus is cleared, with clearingFocus already raised; finally lowers
     * the flag even if clearFocus throws. Returning false leaves SearchView's default submit
     * action in place.
     */
    @Override
    public boolean onQueryTextSubmit(String query) {
        currentQuery = query;
        clearingFocus = true;

        if (listener != null) {
            listener.onQuerySubmit(query);
        }

        try {
            searchView.clearFocus();
        } finally {
            clearingFocus = false;
        }
        return false;
    }

    /**
     * Reads the query column of the suggestion row at position. A non-empty value is set and
     * submitted, so onQueryTextSubmit and the listener run while the text change itself stays
     * hidden from the listener. Null rows and empty values are ignored.
     */
    @Override
    public boolean onSuggestionClick(int position) {
        Cursor cursor = (Cursor) searchView.getSuggestionsAdapter().getItem(position);
        if (cursor != null) {
            String historyQuery = cursor.getString(cursor.getColumnIndex(resourceKeys[3]));
            if (!StringUtils.isEmpty(historyQuery)) {
                searchView.setQuery(historyQuery, true);
            }
        }
        return false;
    }

    /**
     * Selection is not handled; returning false keeps SearchView's default behavior.
     */
    @Override
    public boolean onSuggestionSelect(int i) {
        return false;
    }
}
