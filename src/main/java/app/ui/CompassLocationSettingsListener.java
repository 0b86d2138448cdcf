/*
 * Dialog button handler that opens the system location source settings screen from its
 * CompassActivity; it neither cancels the dialog nor finishes the activity.
 */
package app.ui;

import android.content.DialogInterface;
import android.content.Intent;

import com.mobile.caller.id.locator.number.CloneAllActivities.CompassActivity;

public class CompassLocationSettingsListener implements DialogInterface.OnClickListener {
    public final CompassActivity activity;

    public CompassLocationSettingsListener(CompassActivity compassActivity) {
        this.activity = compassActivity;
    }

    public void onClick(DialogInterface dialogInterface, int which) {
        this.activity.startActivity(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"));
    }
}
