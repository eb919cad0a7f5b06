/*
 * Cursor-loader base like CursorFragment that also keeps, in the cursor field, the last cursor
 * handed to the adapter. Subclasses supply createCursorLoader.
 */
package com.video.player.browse;

import android.app.LoaderManager;
import android.content.Loader;
import android.database.Cursor;
import android.os.Bundle;
import android.widget.SimpleCursorAdapter;

public abstract class RetainedCursorFragment extends BaseBrowseFragment implements LoaderManager.LoaderCallbacks {

    protected Class<?> fragmentClass = getClass();
    /**
     * Field initializers run in order, so fragmentClass is already the concrete subclass, and
     * every instance of one subclass gets the same id.
     */
    protected int loaderId = fragmentClass.getSimpleName().hashCode();
    protected SimpleCursorAdapter adapter;
    protected boolean loaderEnabled = true;
    protected Cursor cursor;

    public RetainedCursorFragment() {
    }

    protected abstract Loader<Cursor> createCursorLoader(int id, Bundle args);

    @Override
    public void onLoadFinished(Loader loader, Object result) {
        swapCursor(loader, (Cursor) result);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // False means the instance is recreated along with its activity rather than kept.
        setRetainInstance(false);

    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        return createCursorLoader(id, args);
    }

    public void swapCursor(Loader<Cursor> loader, Cursor cursor) {
        if (adapter == null) {
            return;
        }
        if (cursor == null) {
            return;
        }
        adapter.swapCursor(cursor);
        // Stored only after a swap, so the field keeps its previous value when the adapter is
        // missing or the result is null.
        this.cursor = cursor;

    }

    @Override
    public void onLoaderReset(Loader loader) {
        if (adapter != null) {
            adapter.swapCursor(null);
        }
    }


}
