package app.lookup.ui;

import android.view.View;

import com.mobile.caller.id.locator.number.CloneNumberSearch.DetailsNumberActivity;

/**
 * Click listener on the details screen.
 * Shows a loading dialog and triggers the map activity.
 *
 * @see View.OnClickListener
 * @see DetailsNumberActivity#openMapActivity()
 */
public class LoadingSearchClickListener implements View.OnClickListener {

    /**
     * Kept to reach its infoDialog and open the map screen.
     */
    public final DetailsNumberActivity activity;

    /**
     * Constructor for LoadingSearchClickListener.
     *
     * @param activity The DetailsNumberActivity instance
     */
    public LoadingSearchClickListener(DetailsNumberActivity activity) {
        this.activity = activity;
    }

    /**
     * Shows a loading dialog and triggers the map activity.
     *
     * @param view The view that was clicked
     */
    @Override
    public void onClick(View view) {
        // Show loading dialog
        activity.infoDialog.setMessage("Loading....");
        // The message is set before show, so the dialog never appears with an older text. This
        // listener never dismisses the dialog.
        activity.infoDialog.show();
        // Open map activity
        activity.openMapActivity();
    }
}
