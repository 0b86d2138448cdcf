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

    /**
     * The chosen country's dialling code becomes the prefix sent with the number; the flag and the two labels
     * show the choice, and the picker closes.
     */
    @Override
    public void onSelectCountry(String name, String code, String dialCode, int flagDrawableResID) {
        activity.countryCode = dialCode;
        activity.flagView.setImageResource(flagDrawableResID);
        activity.titleView.setText(name);
        activity.subtitleView.setText(dialCode);
        countryPicker.dismiss();
    }
}
