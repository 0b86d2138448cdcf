package app.lookup.ui;

import android.view.View;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.l_2;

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
        // Show country picker as dialog
        l_2 picker = this.countryPicker;
        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
        // Both flags are set on every click, before the add transaction is built.
        picker.B = false;
        picker.C = true;
        BackStackRecord transaction = new BackStackRecord(supportFragmentManager);
        // Container id 0 attaches the fragment to no view container. The tag "COUNTRY_PICKER" lets
        // findFragmentByTag find it.
        transaction.doAddOp(0, picker, "COUNTRY_PICKER", 1);
        // The transaction is committed here, right after the add.
        transaction.h();
    }
}
