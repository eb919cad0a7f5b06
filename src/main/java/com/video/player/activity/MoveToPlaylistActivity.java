/*
 * Lets the user pick a playlist for the track passed in EXTRA_TRACK. A CursorLoader with id 12345
 * feeds playlist rows into PlaylistAdapter, and tapping a row starts a background add. The new
 * button opens MakePlaylistActivity with request code 3340, and the title it returns is created as
 * a playlist in the background. Worker runnables read track and handler directly and post their
 * results through handler; then either loader 12345 is restarted to reload the list or the
 * activity finishes.
 */
package com.video.player.activity;

import android.app.Activity;
import android.app.LoaderManager;
import android.content.CursorLoader;
import android.content.Intent;
import android.content.Loader;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;

import com.music.videoplayer.R;
import com.video.player.db.MyProvider;
import com.video.player.model.Track;

public class MoveToPlaylistActivity extends Activity implements LoaderManager.LoaderCallbacks, View.OnClickListener {

    /**
     * Read by the worker runnables and the result toasts; it is set in onCreate, and when the
     * extra is missing the activity finishes before any view is built.
     */
    Track track;

    /**
     * Created with the activity on the UI thread, so runnables posted to it from worker threads
     * run on that thread.
     */
    Handler handler = new Handler();


    private ListView playlistView;

    private ImageView newButton;

    protected PlaylistAdapter adapter;


    @Override
    public void onLoadFinished(Loader loader, Object data) {
        setPlaylistCursor(loader, (Cursor) data);
    }


    public void onCreate(Bundle savedInstanceState) {

        // Must precede setContentView, which comes later in onCreate, or the window feature
        // request fails.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);


        Intent intent = getIntent();

        track = intent.getParcelableExtra("EXTRA_TRACK");

        if (track == null) {
            finish();
            return;
        }

        setContentView(R.layout.activity_move_to_playlist);

        playlistView = (ListView) findViewById(R.id.grid);
        newButton = (ImageView) findViewById(R.id.newButton);
        newButton.setOnClickListener(new OpenMakePlaylistClickListener(this));
        Button cancel = (Button) findViewById(R.id.cancel);
        Button ok = (Button) findViewById(R.id.ok);
        cancel.setOnClickListener(this);
        ok.setOnClickListener(this);
        // Load data
        loadPlaylists();
    }

    private void loadPlaylists() {
        String[] columns = {"playlist_name"};
        int[] xml_id_map = new int[]{R.id.title};

        // Starts with a null cursor; rows appear once onLoadFinished swaps in the loader's cursor.
        adapter = new PlaylistAdapter(this, this, R.layout.row_add_to_playlist, null, columns, xml_id_map, 0);
        playlistView.setAdapter(adapter);
        playlistView.setOnItemClickListener(new PlaylistItemClickListener(this));
        // Id 12345 is the same id the create-result runnables restart to refresh this list.
        getLoaderManager().initLoader(12345, null, this);
    }

    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        return new CursorLoader(this, MyProvider.PLAYLIST_URI, null, null, null, null);
    }


    public void setPlaylistCursor(Loader<Cursor> loader, final Cursor cursor) {
        if (adapter != null && cursor != null) {
            adapter.swapCursor(cursor);
        }
    }


    public void onLoaderReset(Loader loader) {
        if (adapter != null) {
            // Releases the adapter's hold on the old cursor before the loader closes it.
            adapter.swapCursor(null);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 3340 is the request code OpenMakePlaylistClickListener uses; the title comes from
        // SaveTitleClickListener, which returns RESULT_OK only with a non-empty title.
        if (resultCode == RESULT_OK && requestCode == 3340) {
            String title = data.getStringExtra("EXTRA_ALBUM_TITLE");
            new Thread(new CreatePlaylistRunnable(this, this, title)).start();
        }
    }


    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel:
                finish();
                break;
            case R.id.ok:
                addToPlaylist("");
                break;
        }
    }

    // Database work runs off the UI thread
    final void addToPlaylist(final String playlistName) {
        new Thread(new AddToPlaylistRunnable(this, playlistName)).start();
    }
}
