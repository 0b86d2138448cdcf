package app.lookup.ui;

import android.content.DialogInterface;

import com.mobile.caller.id.locator.number.CloneNumberSearch.NumberActivity;

public class CancelDialogClickListener implements DialogInterface.OnClickListener  {

    /**
     * The activity argument is ignored.
     */
    public CancelDialogClickListener(NumberActivity activity) {
        // The activity is not used
    }

    /**
     * cancel() rather than dismiss(), so any cancel listener on the dialog also runs.
     */
    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        // Cancel the dialog when user clicks cancel
        dialogInterface.cancel();
    }
}
