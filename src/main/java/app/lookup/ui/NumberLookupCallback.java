/*
 * Receives the answer to one number lookup and writes it both to the details screen's views and to
 * that screen's static fields. Every outcome dismisses the loading dialog first. A bad status, a
 * missing body, a valid number, an invalid number and a network failure then each leave their own
 * mix of text and toast.
 */
package app.lookup.ui;

import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import com.mobile.caller.id.locator.number.CloneNumberSearch.DetailsNumberActivity;
import com.mobile.caller.id.locator.number.CloneNumberSearch.RetroPhoto;
import com.mobile.caller.id.locator.number.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Callback for handling the number lookup API response.
 * Processes the API response and updates the UI with the retrieved data.
 *
 * @see Callback
 * @see RetroPhoto
 * @see DetailsNumberActivity
 */
public class NumberLookupCallback implements Callback<RetroPhoto> {

    /**
     * Kept for its loading dialog and result views; results also go into DetailsNumberActivity's
     * static fields.
     */
    public final DetailsNumberActivity activity;

    /**
     * Constructor for NumberLookupCallback.
     *
     * @param activity The DetailsNumberActivity instance
     */
    public NumberLookupCallback(DetailsNumberActivity activity) {
        // The loading dialog must already exist on this activity, since both outcomes dismiss it
        // before doing anything else.
        this.activity = activity;
    }

    /**
     * Handles the response from the number lookup API.
     * Updates the UI with the retrieved data and shows appropriate messages.
     *
     * @param call The API call that was made
     * @param response The API response containing the phone number data
     */
    @Override
    public void onResponse(Call<RetroPhoto> call, Response<RetroPhoto> response) {
        // Dismiss loading dialog
        activity.loadingDialog.dismiss();
        
        // Check if response is valid
        if (response == null || response.code() != 200) {
            // Any value of response.code() other than 200 ends here; views and static fields keep
            // their previous contents.
            Toast.makeText(activity, "Sorry Try again later", Toast.LENGTH_LONG).show();
            // Returning here also skips the short toast at the end, so only the long "Sorry" toast
            // appears.
            return;
        }

        // Process API response
        String responseMessage = "Find Successfully";
        // May be null even when response.code() is 200.
        RetroPhoto body = response.body();
        
        // Checked before getValid, which would throw on a null body.
        if (body == null) {
            // A null body updates no view or static field and only changes the toast text.
            responseMessage = "Try again";
        } else if (body.getValid()) {
            // Extract and update UI with API data
            DetailsNumberActivity.valid = String.valueOf(body.getValid());
            // String.valueOf turns a null value into the text "null". The valid flag, set just
            // above, always reads "true" here.
            DetailsNumberActivity.localFormat = String.valueOf(body.getLocal_format());
            // Each field is converted on its own, so a missing carrier shows "null" while the
            // other fields keep real text.
            DetailsNumberActivity.lineType = String.valueOf(body.getLine_type());
            DetailsNumberActivity.countryName = String.valueOf(body.getCountry_name());
            DetailsNumberActivity.location = String.valueOf(body.getLocation());
            DetailsNumberActivity.carrier = String.valueOf(body.getCarrier());
            
            // Update UI elements
            activity.nameView.setText(DetailsNumberActivity.valid);
            // Views copy the static fields just set, so both hold the same text.
            activity.numberView.setText(DetailsNumberActivity.localFormat);
            // The views read the static fields, so these lines must stay after the assignments
            // above.
            activity.statusView.setText(DetailsNumberActivity.lineType);
            activity.countryView.setText(DetailsNumberActivity.countryName);
            activity.locationView.setText(DetailsNumberActivity.location);
            activity.carrierView.setText(DetailsNumberActivity.carrier);
            
            // Log debug information
            Log.i("iaminf", " biody == " + body);
            // Logging only; nothing is read back from it.
            Log.i("iaminf", " biody == " + body.getCountry_code());
        } else {
            // Handle invalid number
            activity.nameView.setText("false");
            // An invalid number shows "false" and "null", the same text a valid response with null
            // values would give.
            activity.numberView.setText("null");
            // These literals are the same as the static fields set below, so the views and the
            // fields agree.
            activity.statusView.setText("null");
            activity.countryView.setText("null");
            activity.locationView.setText("null");
            activity.carrierView.setText("null");
            
            // Update static variables
            DetailsNumberActivity.valid = "false";
            // Whatever an earlier lookup stored is overwritten here, unlike on the bad-status and
            // null-body paths.
            DetailsNumberActivity.localFormat = "null";
            DetailsNumberActivity.lineType = "null";
            DetailsNumberActivity.countryName = "null";
            DetailsNumberActivity.location = "null";
            DetailsNumberActivity.carrier = "null";
            
            // Also used as the toast text after the placeholders are written.
            responseMessage = "Please try again";
        }
        
        // Show result message
        Toast.makeText(activity, responseMessage, Toast.LENGTH_SHORT).show();
    }

    /**
     * Handles API call failures.
     * Shows error message and dismisses loading dialog.
     *
     * @param call The failed API call
     * @param throwable The error that occurred
     */
    @Override
    public void onFailure(Call<RetroPhoto> call, Throwable throwable) {
        // Dismiss loading dialog
        activity.loadingDialog.dismiss();
        
        // Update UI with error message
        TextView locationView = activity.findViewById(R.id.location);
        // Only the location field shows the error; the other views and the static fields keep
        // their previous values.
        locationView.setText(throwable.getLocalizedMessage());
        
        // Show error message
        Toast.makeText(activity, "!" + throwable.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
    }
}
