/*
 * Lists Track objects with a label and a cover thumbnail per row. One row, the selected position,
 * is marked with a visible play icon. Rows are recycled through a TrackRowHolder kept as the view
 * tag.
 */
package com.video.player.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.music.videoplayer.MusicStartApplication;
import com.music.videoplayer.R;
import com.video.player.helper.CoverCache;
import com.video.player.model.Track;

import java.util.ArrayList;

public class TrackListAdapter extends ArrayAdapter<Track> {

    private ArrayList<Track> tracks;
    private Context context;

    protected LayoutInflater inflater;
    private int rowLayout = R.layout.row_track_list_video;
    protected MusicStartApplication app;
    private CoverCache imageLoader;

    /**
     * Defaults to 0, so the first row shows the play icon until another position is set.
     */
    private int selectedPosition;

    public TrackListAdapter(Context context, ArrayList<Track> tracks) {
        // Resource 0 is passed because getView inflates its own row layout; addAll then adds the
        // given tracks to the adapter's own list.
        super(context, 0);
        this.context = context;
        this.tracks = tracks;
        this.inflater = LayoutInflater.from(context);
        this.app = MusicStartApplication.getInstance();
        this.imageLoader = app.getCoverCache();
        addAll(tracks);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Doesn't refresh the list, so rows already drawn keep their icon state until they are
     * redrawn.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TrackRowHolder holder;

        if (convertView == null) {
            convertView = inflater.inflate(rowLayout, parent, false);
            holder = new TrackRowHolder();
            holder.title = (TextView) convertView.findViewById(R.id.title);
            holder.thumbnail = (ImageView) convertView.findViewById(R.id.image);
            holder.playIcon = (ImageView) convertView.findViewById(R.id.play);
            convertView.setTag(holder);
        } else {
            holder = (TrackRowHolder) convertView.getTag();
        }

        Track track = getItem(position);

        holder.title.setText(track.getLabel());
        imageLoader.loadCover(track.getPath(), holder.thumbnail);

        if (getSelectedPosition() == position) {
            holder.playIcon.setVisibility(View.VISIBLE);

        }else {
            // Hiding the icon explicitly matters because a recycled row may still have it visible
            // from an earlier position.
            holder.playIcon.setVisibility(View.GONE);
        }


        return convertView;
    }


}
