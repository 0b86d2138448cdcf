/*
 * Dialog button listener that closes the dialog, then opens the system screen for granting this
 * app the draw-over-other-apps permission. It uses startActivityForResult with request code 10, so
 * the activity's result callback can match the return by that code.
 */
package app.dalverix;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.eldevik.customs.calling.GifData.MainMenuActivity;

public class OpenOverlaySettingsListener implements DialogInterface.OnClickListener {
    public final MainMenuActivity activity;
    public OpenOverlaySettingsListener(MainMenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();

        Intent intent = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", Uri.parse(new StringBuilder("package:").append(activity.getPackageName()).toString()));
        activity.startActivityForResult(intent, 10);
    }
}
