/*
 * Shows a settings screen under a "Loading..." dialog that closes on a timer or when the screen is
 * destroyed. The DeviceInfo and SystemUsage methods each open another screen. They take a View,
 * the shape Android expects for handlers named in a layout's onClick attribute.
 */
package com.mobile.caller.id.locator.number.CloneSystemInfoDetails;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.mobile.caller.id.locator.number.CloneDeviceInfoDetails.DeviceDetailsActivity;
import com.mobile.caller.id.locator.number.R;

public class SettingActivity extends AppCompatActivity {
    /**
     * The same dialog instance is used by onCreate, by the delayed runnable and by onDestroy. It
     * is assigned in onCreate, before either of the others can run.
     */
    public ProgressDialog progressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");
        progressDialog.show();
        // The dialog is dismissed on a fixed 3000 ms timer, or in onDestroy if the screen goes first.
        // It is not tied to any loading work finishing.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                progressDialog.dismiss();
            }
        }, 3000);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This closes the dialog when the activity goes away before the timer does. The posted
        // runnable is never removed, so it may still run and call dismiss afterwards.
        progressDialog.dismiss();
    }

    /**
     * Opens the device details screen. This activity stays on the back stack.
     */
    public void DeviceInfo(View caller) {
        startActivity(new Intent(SettingActivity.this, DeviceDetailsActivity.class));

    }

    public void SystemUsage(View caller) {
        startActivity(new Intent(SettingActivity.this, SystemInfoActivity.class));
    }
}
