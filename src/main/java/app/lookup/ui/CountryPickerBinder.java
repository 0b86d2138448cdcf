package app.lookup.ui;

import com.mobile.caller.id.locator.number.CloneNumberSearch.NumberActivity;

import picker.CountryPickerFragment;
import picker.CountryPickerListener;

/**
 * Holds the NumberActivity together with its country picker fragment.
 *
 * @see CountryPickerFragment
 * @see CountryPickerListener
 * @see NumberActivity
 */
public class CountryPickerBinder implements CountryPickerListener {

    /**
     * Only stores the activity and picker. Both are final and fixed at construction.
     */
    public final NumberActivity activity;
    public final CountryPickerFragment countryPicker;

    /**
     * Creates a new CountryPickerBinder instance.
     *
     * @param activity The NumberActivity instance
     * @param countryPicker The CountryPickerFragment
     */
    public CountryPickerBinder(
            NumberActivity activity,
            CountryPickerFragment countryPicker) {
        // No null checks; the caller passes both values.
        this.activity = activity;
        this.countryPicker = countryPicker;
    }


}
