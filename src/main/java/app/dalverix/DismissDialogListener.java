/*
 * Dialog button listener that only cancels the dialog it was clicked in; the activity given to the
 * constructor is not kept.
 */
package app.dalverix;

import android.content.DialogInterface;

import com.eldevik.customs.calling.GifData.MainMenuActivity;

public class DismissDialogListener implements DialogInterface.OnClickListener {
    public DismissDialogListener(MainMenuActivity activity) {
    }

    @Override
    public void onClick(DialogInterface paramDialogInterface, int paramInt) {
        paramDialogInterface.cancel();
    }
}
