/*
 * Click handler for the no-internet snackbar action that opens the system Settings screen.
 * NEW_TASK is added because the stored context need not be an activity.
 */
package com.brirelix.radio.utility;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

final class SettingsOpenListener implements View.OnClickListener
{
    final Context context;

    SettingsOpenListener(Context context)
    {
        this.context = context;
    }

    @Override
    public void onClick(View view)
    {
        Intent intent = new Intent(Settings.ACTION_SETTINGS);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
