/*
 * Filter query provider for a cursor adapter. Each constraint is handed to
 * SearchFragment.querySuggestions, and the cursor it returns becomes the filtered result.
 */
package com.video.player.browse;

import android.database.Cursor;
import android.widget.FilterQueryProvider;

class SearchQueryProvider implements FilterQueryProvider {

    final SearchFragment owner;

    SearchQueryProvider(SearchFragment searchFragment) {
        owner = searchFragment;
    }

    @Override public Cursor runQuery(CharSequence constraint) {
        return owner.querySuggestions(constraint);
    }

}
