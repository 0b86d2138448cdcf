/*
 * Formats the battery's level, status, health, plug type, temperature and voltage as lines of text
 * for InfoFragment to show. It reads the last ACTION_BATTERY_CHANGED sticky intent and maps each
 * integer code to a label through the three switch helpers. The text is a one-time reading and is
 * not updated while shown.
 */
package systeminfo;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

/** The battery as its sticky broadcast reports it. */
public class BatteryInfoFragment extends InfoFragment {
    @Override
    public String info() {
        // A null receiver subscribes to nothing; the call only returns the sticky intent, or null
        // if none has been sent.
        Intent battery = requireContext().registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (battery == null) {
            return "Battery information is not available.";
        }
        int level = battery.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = battery.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
        // Level becomes a percent: level 45 with scale 50 gives 45 * 100 / 50 = 90. A scale of 0
        // or less shows the raw level instead of dividing by zero, and a missing level shows as
        // -1%. Temperature arrives in tenths of a degree, so 312 prints as 31.2.
        return "Level: " + (scale > 0 ? level * 100 / scale : level) + "%"
                + "\nStatus: " + status(battery.getIntExtra(BatteryManager.EXTRA_STATUS, 0))
                + "\nHealth: " + health(battery.getIntExtra(BatteryManager.EXTRA_HEALTH, 0))
                + "\nPlugged: " + plug(battery.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0))
                + "\nTemperature: " + battery.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) / 10f + " \u00B0C"
                + "\nVoltage: " + battery.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0) + " mV";
    }

    static String status(int status) {
        switch (status) {
            case BatteryManager.BATTERY_STATUS_CHARGING: return "Charging";
            case BatteryManager.BATTERY_STATUS_DISCHARGING: return "Discharging";
            case BatteryManager.BATTERY_STATUS_FULL: return "Full";
            case BatteryManager.BATTERY_STATUS_NOT_CHARGING: return "Not charging";
            // Any unlisted code, including the 0 used when the extra is missing, reads as Unknown.
            default: return "Unknown";
        }
    }

    static String health(int health) {
        switch (health) {
            case BatteryManager.BATTERY_HEALTH_GOOD: return "Good";
            case BatteryManager.BATTERY_HEALTH_OVERHEAT: return "Overheat";
            case BatteryManager.BATTERY_HEALTH_DEAD: return "Dead";
            case BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE: return "Over voltage";
            case BatteryManager.BATTERY_HEALTH_COLD: return "Cold";
            // Health codes not listed, such as the missing-extra default 0, read as Unknown.
            default: return "Unknown";
        }
    }

    static String plug(int plugged) {
        switch (plugged) {
            case BatteryManager.BATTERY_PLUGGED_AC: return "AC";
            case BatteryManager.BATTERY_PLUGGED_USB: return "USB";
            case BatteryManager.BATTERY_PLUGGED_WIRELESS: return "Wireless";
            // Any unlisted value, including the 0 used when the extra is missing, reads as
            // Unplugged.
            default: return "Unplugged";
        }
    }
}
