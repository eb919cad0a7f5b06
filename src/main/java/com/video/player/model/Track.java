/*
 * Carries one video's metadata as plain strings between screens, the player and the favorites
 * store, with getLabel choosing the text to display. Parcelable support writes and reads all
 * eleven fields in one fixed order, so the parcel constructor and writeToParcel must change
 * together.
 */
package com.video.player.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;

/**
 * One video as the lists, the player and the favorites pass it around. Lists of tracks travel in
 * intents, so it is Parcelable.
 */
public class Track implements Parcelable {

    /**
     * The key PlaylistDatabase stores as track_id for favorites and last views.
     */
    private String uri;
    private String title;
    private String folderName;
    private String folderId;
    /**
     * The file path the player opens and favorites store as stream.
     */
    private String path;
    private String type;
    private String duration;
    private String date;
    private String artwork;
    /**
     * Neither resolution nor enabled is stored in favorites rows, so they survive only through
     * parcels.
     */
    private String resolution;
    private boolean enabled;

    public Track() {
    }

    /**
     * Fields are read in exactly the order writeToParcel writes them; a mismatch would shift every
     * later value into the wrong field.
     */
    protected Track(Parcel in) {
        uri = in.readString();
        title = in.readString();
        folderName = in.readString();
        folderId = in.readString();
        path = in.readString();
        type = in.readString();
        duration = in.readString();
        date = in.readString();
        artwork = in.readString();
        resolution = in.readString();
        // The flag travels as one byte, 1 for true and 0 for false.
        enabled = in.readByte() != 0;
    }

    /**
     * The framework uses CREATOR to rebuild tracks, and arrays of them, from a parcel.
     */
    public static final Creator<Track> CREATOR = new Creator<Track>() {
        @Override
        public Track createFromParcel(Parcel in) {
            return new Track(in);
        }

        @Override
        public Track[] newArray(int size) {
            return new Track[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uri);
        dest.writeString(title);
        dest.writeString(folderName);
        dest.writeString(folderId);
        dest.writeString(path);
        dest.writeString(type);
        dest.writeString(duration);
        dest.writeString(date);
        dest.writeString(artwork);
        dest.writeString(resolution);
        dest.writeByte((byte) (enabled ? 1 : 0));
    }

    @Override
    public int describeContents() {
        // 0 because no field is a file descriptor.
        return 0;
    }

    /**
     * The text every screen shows for this track: its title, or the file name when it has none.
     */
    public String getLabel() {
        if (title != null && title.length() > 0) {
            return title;
        }
        // Example: with title "" and path "/videos/clip.mp4" the label is "clip.mp4"; with no
        // title and no path it is "".
        return path == null ? "" : new File(path).getName();
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getFolderName() {
        return folderName;
    }

    public void setFolderName(String folderName) {
        this.folderName = folderName;
    }

    public String getFolderId() {
        return folderId;
    }

    public void setFolderId(String folderId) {
        this.folderId = folderId;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getArtwork() {
        return artwork;
    }

    public void setArtwork(String artwork) {
        this.artwork = artwork;
    }

    public String getResolution() {
        return resolution;
    }

    public void setResolution(String resolution) {
        this.resolution = resolution;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
