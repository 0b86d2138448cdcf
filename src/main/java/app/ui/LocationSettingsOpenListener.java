/*
 * Dialog button handler that opens the system location source settings screen from its
 * CloneCurrentLocationInfoActivity, for any button index, without cancelling the dialog or
 * finishing the activity.
 */
package app.ui;

import android.content.DialogInterface;
import android.content.Intent;

import com.mobile.caller.id.locator.number.CloneAllActivities.CloneCurrentLocationInfoActivity;

public class LocationSettingsOpenListener implements DialogInterface.OnClickListener {
    public final CloneCurrentLocationInfoActivity activity;

    public LocationSettingsOpenListener(CloneCurrentLocationInfoActivity cloneCurrentLocationInfoActivity) {
        this.activity = cloneCurrentLocationInfoActivity;
    }

    public void onClick(DialogInterface dialogInterface, int which) {
        this.activity.startActivity(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"));
    }
}
