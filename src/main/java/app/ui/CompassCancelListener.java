/*
 * Dialog button handler that cancels the dialog and then finishes its CompassActivity; the button
 * index is ignored.
 */
package app.ui;

import android.content.DialogInterface;

import com.mobile.caller.id.locator.number.CloneAllActivities.CompassActivity;

public class CompassCancelListener implements DialogInterface.OnClickListener {
    public final CompassActivity activity;

    public CompassCancelListener(CompassActivity compassActivity) {
        this.activity = compassActivity;
    }

    public void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.cancel();
        this.activity.finish();
    }
}
