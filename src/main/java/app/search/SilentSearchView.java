/*
 * SearchView whose setQuery calls run with the owner's ignoreQueryChange flag raised, so the owner
 * does not report them as user edits.
 */
package app.search;

import android.content.Context;
import android.widget.SearchView;

public class SilentSearchView extends SearchView {

    public final SearchMenuHandler owner;

    public SilentSearchView(SearchMenuHandler owner, Context context) {
        super(context);
        this.owner = owner;
    }

    @Override
    public void setQuery(CharSequence query, boolean submit) {
        // The previous value is saved and restored rather than cleared, so nested calls keep the
        // outer state, and finally restores it even if the superclass call throws.
        boolean saved = owner.ignoreQueryChange;
        owner.ignoreQueryChange = true;
        try {
            super.setQuery(query, submit);
        } finally {
            owner.ignoreQueryChange = saved;
        }
    }
}
