package app.lookup.ui;

import android.view.View;
import android.widget.Toast;

import com.mobile.caller.id.locator.number.CloneNumberSearch.DetailsNumberActivity;

/**
 * Click listener on the details screen.
 * Checks the country data before opening the map activity.
 *
 * @see View.OnClickListener
 * @see DetailsNumberActivity#openMapActivity()
 */
public class SearchClickListener implements View.OnClickListener {

    /**
     * Kept to read countryView and to open the map screen.
     */
    public final DetailsNumberActivity activity;

    /**
     * Constructor for SearchClickListener.
     *
     * @param activity The DetailsNumberActivity instance
     */
    public SearchClickListener(DetailsNumberActivity activity) {
        this.activity = activity;
    }

    /**
     * Opens the map activity when country data is present.
     * Shows an error message otherwise.
     *
     * @param view The view that was clicked
     */
    @Override
    public void onClick(View view) {
        // Check if we have valid country data
        if (activity.countryView.getText().toString().equals("") || activity.countryView.getText().toString() == null) {
            // An empty country field means no lookup result is shown yet, so the map screen is not
            // opened.
            Toast.makeText(activity, "Invalid number data", Toast.LENGTH_SHORT).show();
        } else {
            // Reached only when the country text is non-empty.
            activity.openMapActivity();
        }
    }
}
