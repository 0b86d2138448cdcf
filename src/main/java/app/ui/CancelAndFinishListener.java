/*
 * Dialog button handler that cancels the dialog and then finishes its
 * CloneCurrentLocationInfoActivity, whatever button index is passed.
 */
package app.ui;

import android.content.DialogInterface;

import com.mobile.caller.id.locator.number.CloneAllActivities.CloneCurrentLocationInfoActivity;

public class CancelAndFinishListener implements DialogInterface.OnClickListener {
    public final CloneCurrentLocationInfoActivity activity;

    public CancelAndFinishListener(CloneCurrentLocationInfoActivity cloneCurrentLocationInfoActivity) {
        this.activity = cloneCurrentLocationInfoActivity;
    }

    public void onClick(DialogInterface dialogInterface, int which) {
        // Cancelling first closes the dialog before its activity finishes.
        dialogInterface.cancel();
        this.activity.finish();
    }
}
