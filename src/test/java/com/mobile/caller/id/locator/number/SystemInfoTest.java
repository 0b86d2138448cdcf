/*
 * Checks the settings, system info and device details screens against values the test itself sets
 * or reads from the platform. A sticky battery broadcast is sent before SystemInfoActivity is
 * built, so the data already exists when the screen starts. The storage and device texts are
 * compared with StatFs, Formatter and Build results rather than fixed strings. shownTab is shared
 * by both tab tests: it selects a tab, drains the main looper, and reads the text view of the page
 * the pager's adapter returns.
 */
package com.mobile.caller.id.locator.number;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Looper;
import android.os.StatFs;
import android.text.format.Formatter;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.mobile.caller.id.locator.number.CloneDeviceInfoDetails.DeviceDetailsActivity;
import com.mobile.caller.id.locator.number.CloneSystemInfoDetails.SettingActivity;
import com.mobile.caller.id.locator.number.CloneSystemInfoDetails.SystemInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import android.os.Environment;

/** Settings, system info and device details show what the platform reports. */
@RunWith(RobolectricTestRunner.class)
public class SystemInfoTest {
    /** The text of the tab now shown. */
    static String shownTab(AppCompatActivity screen, int index) {
        ViewPager pager = screen.findViewById(R.id.viewPager);
        ((TabLayout) screen.findViewById(R.id.tabLayout)).getTabAt(index).select();
        // Runs pending main-looper work, so posted fragment transactions finish and the page has a
        // view before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        // The casts hold only if the adapter is a FragmentPagerAdapter and the page is an
        // InfoFragment. getView() is non-null only if getItem returns the fragment the pager
        // attached, not a new one.
        systeminfo.InfoFragment page = (systeminfo.InfoFragment) ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(index);
        // Confirms the tab selection reached the pager, so the text read belongs to the shown
        // page.
        assertEquals(index, pager.getCurrentItem());
        return ((TextView) page.getView().findViewById(R.id.info_text)).getText().toString();
    }

    @Test
    public void systemInfoTabsShowTheBatteryAndTheStorage() {
        // Level 42 over scale 100 gives the expected 42%. Temperature 315 is in tenths of a
        // degree, giving 31.5 °C. Voltage 4100 is in millivolts.
        RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 42).putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING)
                .putExtra(BatteryManager.EXTRA_HEALTH, BatteryManager.BATTERY_HEALTH_GOOD)
                .putExtra(BatteryManager.EXTRA_PLUGGED, BatteryManager.BATTERY_PLUGGED_USB)
                .putExtra(BatteryManager.EXTRA_TEMPERATURE, 315).putExtra(BatteryManager.EXTRA_VOLTAGE, 4100));
        // Built after the sticky broadcast, so the battery values are there when the screen
        // starts.
        SystemInfoActivity screen = Robolectric.buildActivity(SystemInfoActivity.class).setup().get();
        TabLayout tabs = screen.findViewById(R.id.tabLayout);
        assertEquals("Battery Info", tabs.getTabAt(0).getText().toString());
        assertEquals("Storage Info", tabs.getTabAt(1).getText().toString());
        assertEquals("Level: 42%\nStatus: Charging\nHealth: Good\nPlugged: USB\nTemperature: 31.5 \u00B0C\nVoltage: 4100 mV",
                shownTab(screen, 0));
        // The expected total uses the same data directory and formatter, so the check does not
        // depend on the host's disk size.
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        // Only the first line of the storage text is compared; the rest is not checked.
        assertTrue(shownTab(screen, 1).startsWith("Total internal storage: " + Formatter.formatFileSize(screen, stat.getTotalBytes())));
    }

    @Test
    public void deviceDetailsTabsShowTheDeviceAndTheSystem() {
        DeviceDetailsActivity screen = Robolectric.buildActivity(DeviceDetailsActivity.class).setup().get();
        // Build.MODEL and Build.MANUFACTURER are whatever the Robolectric runtime reports, so no
        // device values are hard-coded.
        assertTrue(shownTab(screen, 0).startsWith("Model: " + Build.MODEL + "\nManufacturer: " + Build.MANUFACTURER));
        // This expects the runner to emulate API 35; at another SDK level the text differs and the
        // check fails.
        assertTrue(shownTab(screen, 1).contains("SDK level: 35"));
    }

    @Test
    public void settingsOpenDeviceDetailsAndSystemInfo() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.btn_device_info).performClick();
        // getNextStartedActivity removes the intent it returns, so the second check sees only the
        // intent from the second click.
        assertEquals(DeviceDetailsActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        settings.findViewById(R.id.btn_system_usage).performClick();
        assertEquals(SystemInfoActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }
}
