/*
 * Shows favorite videos filtered by playlist, with a spinner to pick the playlist and buttons to
 * reorder, rename or delete it. loadPlaylists fills the spinner from the playlist provider.
 * PlaylistSelectedListener then queries the favorites for the chosen entry, replacing videoAdapter
 * and setting playlistName, which the dialogs read. Rename and delete run on worker threads and
 * broadcast ACTION_UPDATE_MAIN_FAVORITE; the receiver registered in onCreate answers by reloading
 * the playlists through handler. The package-private fields are the state shared with those helper
 * classes.
 */
package com.video.player.browse;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import com.music.videoplayer.R;
import com.video.player.activity.AdActivity;
import com.video.player.adapter.DraggableTrackAdapter;
import com.video.player.adapter.SpinnerAdapter;
import com.video.player.adapter.VideoMenuCursorAdapter;
import com.video.player.adapter.ViewMode;
import com.video.player.db.MyProvider;
import com.video.player.dragsortlist.DragSortListView;
import com.video.player.helper.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class FavoriteFragment extends BaseBrowseFragment {
    protected static int allFavoritesId = "FavoriteAll".hashCode();
    /**
     * Set by PlaylistSelectedListener on each pick and read by the rename, remove and reorder
     * handlers. For spinner entry 0 it holds a fixed marker string.
     */
    String playlistName;
    /**
     * Replaced on every spinner selection and null until the first one, which is why
     * showDragDialog checks it.
     */
    VideoMenuCursorAdapter videoAdapter;
    AbsListView listView;
    /**
     * Hidden for spinner entry 0 and shown for every other entry.
     */
    ImageView renameButton, deleteButton;
    private IntentFilter updateFilter = new IntentFilter("ACTION_UPDATE_MAIN_FAVORITE");
    /**
     * Registered in onCreate and unregistered in onDestroy, so it listens for the whole life of
     * the fragment, not only while it is visible.
     */
    private BroadcastReceiver updateReceiver = new FavoriteUpdateReceiver(this);
    /**
     * Bound to the looper of the thread that constructs the fragment; the delayed refreshes are
     * posted on it.
     */
    Handler handler = new Handler();
    private Spinner playlistSpinner;
    private ArrayAdapter<String> playlistAdapter;
    private ImageView dragButton;

    public FavoriteFragment() {
    }

    @Override
    public void onDestroy() {
        // Pairs with the registration in onCreate. unregisterReceiver throws for a receiver that
        // is not registered, so the two calls must stay balanced.
        getActivity().unregisterReceiver(updateReceiver);
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getActivity().registerReceiver(updateReceiver, updateFilter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(getFavoriteLayoutId(), container, false);
        // Every layout variant returned by getFavoriteLayoutId must contain an AbsListView with id
        // grid.
        listView = (AbsListView) view.findViewById(R.id.grid);
        // Needs listView already assigned, because initViews attaches the item click listener to
        // it.
        initViews(view);

        return view;
    }

    /**
     * layoutIndex values 0 to 3 pick the list layout or a grid layout. Any other value keeps the
     * list layout.
     */
    private int getFavoriteLayoutId() {
        int layoutId = R.layout.fragment_favorite_list;
        // Read only at inflation, so a changed layoutIndex takes effect the next time the view is
        // created.
        switch (AdActivity.layoutIndex) {
            case 0:
                layoutId = R.layout.fragment_favorite_list;
                break;
            case 1:
                layoutId = R.layout.fragment_favorite_grid_2;
                break;
            case 2:
                layoutId = R.layout.fragment_favorite_grid_3;
                break;
            case 3:
                layoutId = R.layout.fragment_favorite_grid_4;
                break;

        }
        return layoutId;
    }

    protected void initViews(View view) {
        playlistSpinner = (Spinner) view.findViewById(R.id.spinnerPlaylist);

        ActionClickListener clickListener = new ActionClickListener(this);
        dragButton = (ImageView) view.findViewById(R.id.favoriteDrag);
        renameButton = (ImageView) view.findViewById(R.id.favoriteRename);
        deleteButton = (ImageView) view.findViewById(R.id.favoriteDelete);


        dragButton.setOnClickListener(clickListener);
        renameButton.setOnClickListener(clickListener);
        deleteButton.setOnClickListener(clickListener);
        listView.setOnItemClickListener(new FavoriteItemClickListener(this));

        // Runs after the buttons exist, because the spinner's selection callback changes their
        // visibility.
        loadPlaylists();
    }

    /**
     * Rebuilds the spinner from scratch. Entry 0 is the all-videos label, and later entries are
     * playlist names in the provider's order. The saved position is restored only if it is in
     * range: with 2 playlists there are 3 entries, so a saved 3 falls back to 0.
     */
    final void loadPlaylists() {
        List<String> list = new ArrayList<String>();
        String[] projection = {"playlist_name"};
        list.add(getString(R.string.all_videos));
        // A synchronous query on the calling thread; a null cursor leaves only the all-videos
        // entry.
        Cursor cursor = getActivity().getContentResolver().query(MyProvider.PLAYLIST_URI, projection, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                do {
                    list.add(cursor.getString(cursor.getColumnIndex("playlist_name")));
                } while (cursor.moveToNext());
            }
            cursor.close();
        }

        playlistAdapter = new SpinnerAdapter(getActivity(), list.toArray(new String[0]), ViewMode.FAVORITE);
        playlistAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
        playlistSpinner.setAdapter(playlistAdapter);
        playlistSpinner.setOnItemSelectedListener(new PlaylistSelectedListener(this));
        int spinnerPosition = AppUtils.getActivityInt(getActivity(), "SPINNER_POSITION_FAVORITE", 0);
        if (spinnerPosition < playlistAdapter.getCount()) {
            playlistSpinner.setSelection(spinnerPosition);
        } else {
            playlistSpinner.setSelection(0);
        }
    }

    /**
     * Prefills the edit box with playlistName and puts the caret at its end; RenameClickListener
     * checks the edited text on OK. playlistName must not be null here, since its length is read.
     */
    final void showRenameDialog() {
        final FragmentActivity activity = getActivity();
        LayoutInflater inflater = LayoutInflater.from(activity);
        final View dialogView = inflater.inflate(R.layout.dialog_edit_video, null);
        final EditText nameEdit = (EditText) dialogView.findViewById(R.id.titleEdit);
        nameEdit.setText(playlistName);
        nameEdit.setSelection(playlistName.length());
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(R.string.dialog_edit_playlist);
        builder.setPositiveButton(R.string.ok, new RenameClickListener(this, nameEdit, activity));
        builder.setNegativeButton(R.string.cancel, new CancelClickListener(this));
        builder.setView(dialogView);
        builder.show();
    }

    /**
     * Does nothing while playlistName is null or empty. The dialog's checkbox decides in
     * RemoveClickListener which delete task runs.
     */
    final void showRemoveDialog() {
        if (!TextUtils.isEmpty(playlistName)) {
            final FragmentActivity activity = getActivity();
            LayoutInflater inflater = LayoutInflater.from(activity);
            final View dialogView = inflater.inflate(R.layout.dialog_remove_playlist, null);
            final CheckBox checkBox = (CheckBox) dialogView.findViewById(R.id.checkboxIsRemoveItems);

            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle(getString(R.string.dialog_delete_playlist_body) + " " + playlistName + " ?");

            builder.setPositiveButton(R.string.ok, new RemoveClickListener(this, checkBox, activity));
            builder.setNegativeButton(R.string.cancel, new DismissListener(this));
            AlertDialog dialog = builder.create();
            dialog.setView(dialogView);
            dialog.show();

        }

    }

    /**
     * Builds a draggable list over the cursor videoAdapter already holds, so no new query is made,
     * showing track_name in R.id.title. Nothing opens before the first selection or when that
     * adapter has no cursor.
     */
    final void showDragDialog() {
        final FragmentActivity activity = getActivity();

        if (videoAdapter != null) {
            Cursor cursor = videoAdapter.getCursor();
            if (cursor == null) {
                return;
            }
            LayoutInflater inflater = LayoutInflater.from(activity);
            // Inflate and set the layout for the dialog
            // Pass null as the parent view because its going in the dialog layout
            final View dialogView = inflater.inflate(R.layout.fragment_list_drag, null);
            String[] from = new String[]{"track_name"};
            int[] views = new int[]{R.id.title};
            DraggableTrackAdapter adapter = new DraggableTrackAdapter(activity, R.layout.row_video_drag, cursor, from, views, 0);
            DragSortListView lv = (DragSortListView) dialogView.findViewById(R.id.grid);
            lv.setAdapter(adapter);

            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setPositiveButton(R.string.ok, new DragSaveClickListener(this, adapter, activity));
            builder.setNegativeButton(R.string.cancel, new DismissClickListener(this));
            AlertDialog dialog = builder.create();
            dialog.setView(dialogView);
            dialog.show();
        }

    }
}
