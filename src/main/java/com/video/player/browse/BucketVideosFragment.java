/*
 * Lists external MediaStore videos whose bucket display name matches the name given at creation.
 * It lists every video when that name equals the localized "all" label. The name travels in the
 * fragment arguments and is read in onCreate, then used by createCursorLoader.
 */
package com.video.player.browse;

import android.content.CursorLoader;
import android.content.Loader;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore.Video;

import com.music.videoplayer.R;

public class BucketVideosFragment extends VideoListFragment {

    private String bucketName;
    private String allBucketLabel;

    public static BucketVideosFragment newInstance(String bucketName) {
        Bundle args = new Bundle();
        args.putString("EXTRA_ID", bucketName);
        BucketVideosFragment fragment = new BucketVideosFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        // Both fields are set before super.onCreate runs.
        this.bucketName = getArguments().getString("EXTRA_ID");
        this.allBucketLabel = getString(R.string.all);
        super.onCreate(savedInstanceState);
    }

    @Override protected Loader<Cursor> createCursorLoader(int id, Bundle args) {

        String selection = null;
        String[] selectionArgs = null;
        // Compares with the localized label, so a bucket whose display name equals that label also
        // lists all videos.
        if (!allBucketLabel.equals(bucketName)) {
            selection = Video.Media.BUCKET_DISPLAY_NAME + " = ?";
            selectionArgs = new String[] { bucketName };
        }

        // A null projection returns every column, including the ones playVideo reads, and a null
        // sort order leaves ordering to the provider.
        return new CursorLoader(getActivity(), Video.Media.EXTERNAL_CONTENT_URI, null, selection, selectionArgs, null);

    }

}
