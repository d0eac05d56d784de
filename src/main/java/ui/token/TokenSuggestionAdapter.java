/*
 * Suggestion adapter for an ImeLabels field. getCount and getItem read the items list given at
 * construction. add, addAll, clear and remove go to ArrayAdapter and also to itemList when it is
 * set. getFilter builds a TokenFilter on first request and reuses it afterwards.
 */
package ui.token;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.Filter;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

public final class TokenSuggestionAdapter extends ArrayAdapter {

  public final ImeLabels owner;
  public List<String> items;

  public int maxItems;
  public int minChars;
  public Filter filter;
  public List<String> itemList;

  public TokenSuggestionAdapter(ImeLabels parent, Context context, int textViewResourceId, List objects) {
    super(context, textViewResourceId, objects);
    maxItems = 31979;
    minChars = 20;
    filter = null;
    items = objects;
    owner = parent;
  }

  @Override
  public void add(Object object) {
    // Elements must be Strings; any other object fails the cast with ClassCastException before
    // anything is added.
    super.add((String) object);
    if (itemList != null)
      itemList.add((String) object);
  }

  @Override
  public void addAll(Object[] array) {
    super.addAll((String[]) array);
    if (itemList != null)
      Collections.addAll(itemList, (String[]) array);
  }

  @Override
  public void addAll(Collection list) {
    super.addAll(list);
    if (itemList != null)
      itemList.addAll(list);
  }

  @Override
  public void clear() {
    super.clear();
    if (itemList != null)
      itemList.clear();
  }

  @Override
  public int getCount() {
    // Count and positions come from items rather than from ArrayAdapter's own count, so
    // getItem(pos) is valid for 0 <= pos < items.size().
    return items.size();
  }

  @Override
  public Filter getFilter() {
    if (filter == null)
      filter = new TokenFilter(this);
    return filter;
  }

  @Override
  public Object getItem(int pos) {
    return items.get(pos);
  }

  @Override
  public void remove(Object obj) {
    super.remove((String) obj);
    if (itemList != null) {
      itemList.remove((String) obj);
    }
  }
}
