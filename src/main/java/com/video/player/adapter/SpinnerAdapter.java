/*
 * Draws spinner entries from a string array, using one layout for the closed spinner and another
 * for drop-down rows. Both layouts are built by buildView. The ViewMode given at construction
 * picks the icon shown beside every entry.
 */
package com.video.player.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.music.videoplayer.R;

public class SpinnerAdapter extends ArrayAdapter<String> {

    private Context context;
    private LayoutInflater inflater;
    private static int spinnerLayout = R.layout.simple_spinner_item;
    private static int dropDownLayout = R.layout.simple_spinner_dropdown_item;

    private ViewMode mode;

    public SpinnerAdapter(Context context, String[] objects, ViewMode mode) {
        super(context, spinnerLayout, objects);
        this.context = context;
        this.mode = mode;
        this.inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }


    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return buildView(dropDownLayout, position, convertView, parent);
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return buildView(spinnerLayout, position, convertView, parent);
    }

    public View buildView(int layoutId, int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated on each call, so convertView is ignored.
        View row = inflater.inflate(layoutId, parent, false);
        TextView textView = (TextView) row.findViewById(R.id.text);
        ImageView image = (ImageView) row.findViewById(R.id.image);

        // Only layouts that contain R.id.image get an icon, while the text view must exist in both
        // layouts because it is used without a null check.
        if(image != null) {

            // mode must be non-null, because switching on a null enum throws NullPointerException;
            // each mode maps to one drawable.
            switch (mode) {
                case FAVORITE:
                    image.setImageResource(R.drawable.ic_favorite_gray);
                    break;
                case VIDEOS:
                    image.setImageResource(R.drawable.ic_video_gray);
                    break;
                case FOLDERS:
                    image.setImageResource(R.drawable.ic_folders);
                    break;
                default:
                    break;
            }

        }
        textView.setText(getItem(position));
        return row;
    }
}
