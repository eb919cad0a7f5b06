/*
 * Turns JSON text into Radio objects in one pass, building each station from six required fields.
 */
package com.brirelix.radio.station.parser;

import com.brirelix.radio.model.Radio;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Reads stations from a JSON array of objects with id, name, genre, city, country and url.
 */
public class JsonStationParser {

    /**
     * Returns the stations in the order of the array; a null or unreadable text gives an empty
     * list.
     */
    public ArrayList<Radio> parse(String json) {
        ArrayList<Radio> stations = new ArrayList<Radio>();

        // Null input returns the empty list rather than throwing.
        if (json == null) {
            return stations;
        }

        try {
            JSONArray array = new JSONArray(json);

            for (int i = 0; i < array.length(); i++) {
                JSONObject station = array.getJSONObject(i);
                stations.add(new Radio(
                        station.getInt("id"),
                        station.getString("name"),
                        station.getString("genre"),
                        station.getString("city"),
                        station.getString("country"),
                        station.getString("url")));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // Clearing drops the stations read before the failure, so the result is all or
            // nothing: an error in the third object gives an empty list, not two stations.
            stations.clear();
        }

        return stations;
    }
}
