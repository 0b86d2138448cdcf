// Stand-in for Google Play services location (not on this machine): a device service; it hands the
// platform LocationManager's fixes to the listener.
package playservices;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;

public class PlayServicesAvailability {
    public static int versionCode = 12451000;

    public static Dialog errorDialog(int status, Activity activity, int requestCode) {
        // requestCode is ignored and the dialog has only a message, whereas the real error dialog
        // offers a button that starts the resolution activity for that request code.
        return new AlertDialog.Builder(activity).setMessage("Google Play services is not available (" + status + ").").create();
    }
}
