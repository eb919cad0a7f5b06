package com.brirelix.radio.playlist;

import com.brirelix.radio.model.Radio;

import java.util.ArrayList;

/**
 * Shared playlist state. currentIndex is -1 when nothing is selected; otherwise it must be a valid
 * index into radios.
 */
public class PlaylistManager {

    /** The single instance of this class. */
    private static PlaylistManager instance;

    /** The list of radios in the playlist. */
    private ArrayList<Radio> radios = new ArrayList<Radio>();

    /** The index of the current radio. */
    private int currentIndex = -1;

    /**
     * Returns the single instance of this class.
     */
    public static PlaylistManager getInstance() {
        if (instance == null) {
            instance = new PlaylistManager();
        }

        return instance;
    }

    /**
     * Sets the list of radios.
     */
    public void setRadios(ArrayList<Radio> radios) {
        // The contents are copied into this object's own list, so later changes to the caller's
        // list do not affect the playlist.
        this.radios.clear();
        this.radios.addAll(radios);
    }

   public ArrayList<Radio> getRadios()
   {
      // This returns the live list, so changes made by the caller alter the playlist itself.
      return radios;
   }

    /**
     * Sets the index of the current radio.
     */
    public void setCurrentIndex(int index) {
        currentIndex = index;
    }

    /**
     * Returns the index of the current radio.
     */
    public int getCurrentIndex() {
        return currentIndex;
    }

    /**
     * Clears the index of the current radio.
     */
    public void clearCurrent() {
        currentIndex = -1;
    }

    /**
     * Returns the current radio.
     */
    public Radio getCurrent() {
        // This throws if the index has been set outside the list.
        return currentIndex != -1 ? radios.get(currentIndex) : null;
    }

    /**
     * Returns if a current radio is selected.
     */
    public boolean hasCurrent() {
        return currentIndex != -1;
    }

    /***
     * Selects the previous radio in the playlist.
     */
    public void selectPrevious() {
        if (hasCurrent()) {
            if (currentIndex == 0) {
                // Wraps around. With 5 radios, going back from index 0 selects index 4.
                currentIndex = radios.size() - 1;
            } else {
                currentIndex--;
            }
        }
    }

    /**
     * Selects the next radio in the playlist.
     */
    public void selectNext() {
        if (hasCurrent()) {
            if (currentIndex == radios.size() - 1) {
                // Wraps around. With 5 radios, going forward from index 4 selects index 0.
                currentIndex = 0;
            } else {
                currentIndex++;
            }
        }
    }

}
