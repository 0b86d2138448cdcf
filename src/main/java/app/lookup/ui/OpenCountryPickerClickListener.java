package app.lookup.ui;

import android.view.View;


import com.mobile.caller.id.locator.number.CloneNumberSearch.NumberActivity;

import picker.CountryPickerFragment;

/**
 * Handles click events that open the country picker dialog.
 * Shows the country picker fragment when triggered.
 *
 * @see View.OnClickListener
 * @see CountryPickerFragment
 */
public class OpenCountryPickerClickListener implements View.OnClickListener {

    /**
     * Used only to get the support FragmentManager.
     */
    public final NumberActivity activity;
    public final CountryPickerFragment countryPicker;

    /**
     * Constructor for OpenCountryPickerClickListener.
     *
     * @param activity The NumberActivity instance
     * @param countryPicker The CountryPickerFragment to be shown
     */
    public OpenCountryPickerClickListener(
            NumberActivity activity,
            CountryPickerFragment countryPicker) {
        this.activity = activity;
        // The same picker instance is added on every click.
        this.countryPicker = countryPicker;
    }

    /**
     * Adds the country picker fragment with the tag "COUNTRY_PICKER" and commits.
     *
     * @param view The view that was clicked
     */
    @Override
    public void onClick(View view) {
        // Show country picker as dialog. The tag "COUNTRY_PICKER" lets findFragmentByTag find it.
        countryPicker.show(activity.getSupportFragmentManager(), "COUNTRY_PICKER");
    }
}
