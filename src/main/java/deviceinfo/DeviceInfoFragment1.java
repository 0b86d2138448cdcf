/*
 * Builds five Build fields into labelled lines joined by newlines and returns them as the
 * fragment's text.
 */
package deviceinfo;

import android.os.Build;

import systeminfo.InfoFragment;

/** The device. */
public class DeviceInfoFragment1 extends InfoFragment {
    @Override
    public String info() {
        return "Model: " + Build.MODEL + "\nManufacturer: " + Build.MANUFACTURER + "\nBrand: " + Build.BRAND
                + "\nBoard: " + Build.BOARD + "\nHardware: " + Build.HARDWARE;
    }
}
