/*
 * Loader callbacks for the categories spinner. onCreateLoader gets a loader from
 * FolderLoaderFactory using the application context. onLoadFinished casts the set of strings that
 * loader delivers, stores it on the fragment and fills the fragment's spinner from it.
 */
package com.video.player.browse;

import android.app.LoaderManager;
import android.content.Loader;
import android.os.Bundle;

import com.video.player.loader.FolderLoaderFactory;

import java.util.HashSet;

class CategoriesLoaderCallbacks implements LoaderManager.LoaderCallbacks {
    final CategoriesFragment fragment;

    CategoriesLoaderCallbacks(CategoriesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadFinished(Loader loader, Object result) {
        deliverCategories(loader, (HashSet<String>) result);
    }

    @Override
    public void onLoaderReset(Loader loader) {

    }

    public void deliverCategories(Loader<HashSet<String>> loader, HashSet<String> newCategories) {
        // A null result leaves the fragment's current categories and spinner as they were.
        if (newCategories == null) {
            return;
        }
        fragment.categories = newCategories;

        fragment.populateSpinner(fragment.categories);
    }

    @Override
    public Loader<HashSet<String>> onCreateLoader(int id, Bundle args) {
        return FolderLoaderFactory.createFolderLoader(fragment.getActivity().getApplicationContext());
    }
}
