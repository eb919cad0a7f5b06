/*
 * Base fragment for screens fed by a cursor loader. Subclasses supply createCursorLoader. Each
 * finished cursor is swapped into the shared SimpleCursorAdapter, and the adapter is emptied when
 * the loader resets.
 */
package com.video.player.browse;

import android.app.LoaderManager;
import android.content.Loader;
import android.database.Cursor;
import android.os.Bundle;
import android.widget.AbsListView;
import android.widget.SimpleCursorAdapter;

public abstract class CursorFragment extends BaseBrowseFragment implements LoaderManager.LoaderCallbacks {

    /**
     * Static and mutable, so its value is shared by the instances of every subclass.
     */
    protected static int loaderIdSeed = 3242234;

    protected SimpleCursorAdapter adapter;
    protected AbsListView listView;
    protected Class<?> fragmentClass = getClass();
    protected boolean loaderEnabled = true;


    public CursorFragment() {
    }

    @Override
    public void onActivityCreated(Bundle state) {
        super.onActivityCreated(state);
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        return createCursorLoader(id, args);
    }


    protected abstract Loader<Cursor> createCursorLoader(int id, Bundle args);

    @Override
    public void onLoadFinished(Loader loader, Object result) {
        swapCursor(loader, (Cursor) result);
    }

    /**
     * Does nothing until a subclass has set adapter, and it ignores a null cursor, so the adapter
     * keeps showing its previous rows.
     */
    public void swapCursor(Loader<Cursor> loader, Cursor cursor) {
        if (adapter == null) {
            return;
        }
        if (cursor == null) {
            return;
        }
        adapter.swapCursor(cursor);
    }

    @Override
    public void onLoaderReset(Loader loader) {
        // The reset callback means the loader's data is about to be released, so the adapter lets
        // go of the cursor first.
        if (adapter != null) {
            adapter.swapCursor(null);
        }
    }


}
