/*
 * Returns the Android release, SDK level and build id, then the screen's pixel size and density
 * from the resources' display metrics, one labelled line each.
 */
package deviceinfo;

import android.os.Build;
import android.util.DisplayMetrics;

import systeminfo.InfoFragment;

/** The system and the screen. */
public class DeviceInfoFragment2 extends InfoFragment {
    @Override
    public String info() {
        // The sizes come from the current configuration, so width and height swap when the device
        // turns.
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        return "Android version: " + Build.VERSION.RELEASE + "\nSDK level: " + Build.VERSION.SDK_INT
                + "\nBuild id: " + Build.ID + "\nScreen: " + metrics.widthPixels + " x " + metrics.heightPixels
                + " px\nDensity: " + metrics.densityDpi + " dpi";
    }
}
