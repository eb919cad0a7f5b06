package com.brirelix.radio.utility;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.support.design.widget.Snackbar;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.music.videoplayer.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class RadioUtils
{
    /**
     * Returns the status of the Internet connection.
     *
     * @param context
     *          current context
     *
     * @return true if available, else false
     */
    public static boolean isNetworkAvailable(Context context)
    {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing active network counts as unavailable.
        return manager.getActiveNetworkInfo() != null && manager.getActiveNetworkInfo().isConnected();
    }

    /**
     * Displays a snackbar with information if no Internet connection is available.
     *
     * @param view
     *          the view associated with the snackbar
     * @param context
     *          current context
     */
    public static void showNoInternetSnackbar(View view, Context context)
    {
        // Shown only while offline. Indefinite length keeps it until it is dismissed or its action
        // opens settings.
        if(!isNetworkAvailable(context))
        {
            Snackbar snackbar = Snackbar.make(view, context.getString(R.string.no_internet), Snackbar.LENGTH_INDEFINITE);
            snackbar.setActionTextColor(Color.YELLOW);
            View snackbarView = snackbar.getView();
            snackbarView.setBackgroundColor(Color.BLACK);
            TextView textView = (TextView) snackbarView.findViewById(R.id.snackbar_text);
            textView.setTextColor(Color.WHITE);
            snackbar.setAction(context.getString(R.string.connect), new SettingsOpenListener(context));
            snackbar.show();
        }
    }

    /**
     * Returns the size of the action bar.
     *
     * @param context
     *          current context
     *
     * @return height of the action bar (in pixels)
     */
    public static int getActionBarHeight(Context context)
    {
        TypedArray ta = context.getTheme().obtainStyledAttributes(new int[] {R.attr.actionBarSize});
        // 0 when the theme does not define the attribute. The array must be recycled after
        // reading.
        int actionBarHeight = (int) ta.getDimension(0, 0);
        ta.recycle();

        return actionBarHeight;
    }

    /**
     * The path is always in the Music folder of external storage, which is created if missing.
     */
    public static String getMusicFilePath(String type, String fileName) {
        String path = Environment.getExternalStorageDirectory() + "/Music";

        File dir = new File(path);
        if (!dir.exists()) {
            dir.mkdirs();
        }

        return dir.getAbsolutePath() + File.separator + fileName;
    }

    public static String getCurrentTimestamp() {
        String currentTimeStamp = null;
        try {
            // Uses hyphens and spaces, with no colons or slashes, so the result fits in a file
            // name. Locale.US keeps the month and AM/PM in English. Null if formatting throws.
            SimpleDateFormat dateFormat = new SimpleDateFormat("hh-mm-ss a dd-MMM-yyyy", Locale.US);
            currentTimeStamp = dateFormat.format(new Date());
        } catch (Exception e) {
            e.printStackTrace();
        }

        return currentTimeStamp;
    }
    /**
     * Shows a snackbar with the given message.
     *
     * @param parent
     *          container for the snackbar
     * @param message
     *          text that will be shown inside the snackbar
     */
    public static void showSnackbar(View parent, String message)
    {
        Snackbar snackbar =Snackbar.make(parent, message, Snackbar.LENGTH_LONG);
        View snackbarView = snackbar.getView();
        snackbarView.setBackgroundColor(Color.BLACK);
        TextView textView = (TextView) snackbarView.findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.WHITE);
        snackbar.show();
    }

    /**
     * Returns the duration in the format hh:mm:ss.
     *
     * @param seconds
     *          duration in seconds
     *
     * @return hh:mm:ss
     */
    public static String formatDuration(int seconds)
    {
        // Example: 3725 gives 1 h with 125 s left, then 2 min and 5 s, so "01:02:05". Hours are
        // not wrapped at 24.
        int hours = seconds/3600;
        int remainder = seconds%3600;
        int minutes = remainder/60;
        int secs = remainder%60;

        return (hours < 10 ? "0" : "") + hours + ":" + (minutes < 10 ? "0" : "") + minutes + ":" + (secs < 10 ? "0" : "") + secs;
    }

    /**
     * Moves by rename only. Returns false when the source or its parent folder is missing, or when
     * the rename fails.
     */
    public static boolean moveFile(String input, String output)
    {
        boolean success = false;
        File inputFile = new File(input);
        Log.e("from file - ", input);
        Log.e("to  file - ", output);
        File outputFile = new File(output);

        if(inputFile.getParentFile().exists() && inputFile.exists())
        {
            success = inputFile.renameTo(outputFile);
        }

        return success;
    }

    /**
     * False when the file does not exist or could not be deleted.
     */
    public static boolean deleteFile(String file)
    {
        boolean success = false;
        File recordingFile = new File(file);

        if(recordingFile.exists())
        {
            success = recordingFile.delete();
        }

        return success;
    }
}
