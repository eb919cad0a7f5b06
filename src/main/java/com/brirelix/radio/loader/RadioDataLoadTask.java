/*
 * Loads the station list off the main thread and hands it to a listener on the main thread.
 * doInBackground first asks the DAO for stored stations. Only when none are stored does it read
 * the bundled JSON asset, parse it and insert each parsed station, so the asset seeds the
 * database. onPostExecute passes the resulting list, typed as Object, to the listener set through
 * setListener. Without a listener the result is dropped.
 */
package com.brirelix.radio.loader;

import android.content.Context;
import android.os.AsyncTask;

import com.brirelix.radio.callback.ResultCallback;
import com.brirelix.radio.database.RadioDao;
import com.brirelix.radio.model.Radio;
import com.brirelix.radio.station.parser.JsonStationParser;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class RadioDataLoadTask extends AsyncTask<Void, Void, Object>
{
    private Context context;
    private RadioDao stationStore;
    private ResultCallback listener;

    public RadioDataLoadTask(Context context)
    {
        this.context = context;
        stationStore = new RadioDao(context);
    }

    public void setListener(ResultCallback listener)
    {
        this.listener = listener;
    }

    @Override
    protected Object doInBackground(Void... params)
    {
        ArrayList<Radio> stations = stationStore.getAll();

        // When the store is empty, the list returned is the parsed one, not the one read from the
        // store.
        if (stations.isEmpty())
        {
            String json = readJsonAsset();
            JsonStationParser parser = new JsonStationParser();
            stations = parser.parse(json);

            // Runs even though getAll just found no rows, so the inserts below start from an empty
            // table.
            stationStore.deleteAll();

            for (Radio station : stations)
            {
                stationStore.insert(
                        station.getId(),
                        station.getName(),
                        station.getGenre(),
                        station.getCity(),
                        station.getCountry(),
                        station.getUrl());
            }
        }

        return stations;
    }

    @Override
    protected void onPostExecute(Object result)
    {
        super.onPostExecute(result);
        if(listener!=null) {
            listener.onResult(result);
        }
    }

    /**
     * Reads radio_data.json from the app assets line by line into one string. Line breaks are
     * dropped, which JSON tolerates. Any exception is printed and null is returned.
     */
    private String readJsonAsset()
    {
        String json = null;

        try
        {
            StringBuilder builder = new StringBuilder();
            InputStream is = context.getAssets().open("radio_data.json");
            BufferedReader reader = new BufferedReader(new InputStreamReader(is, "UTF-8"));

            String line = null;

            while ((line = reader.readLine()) != null)
            {
                builder.append(line);
            }

            reader.close();
            json = builder.toString();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }

        return json;
    }
}
