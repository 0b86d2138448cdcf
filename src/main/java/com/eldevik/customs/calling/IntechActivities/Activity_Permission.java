/*
 * Shows on/off icons for contacts, write-settings and overlay access, opens the request or system
 * settings screen behind each, and moves on to CloneMainMenueActivity once the required pair is
 * held. Runtime requests report through onRequestPermissionsResult with code 101. The two settings
 * screens report through onActivityResult with 102 or 103. Each of these paths reads the live
 * state again and redraws only the icons it concerns.
 */
package com.eldevik.customs.calling.IntechActivities;

import android.Manifest;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import config.AdConfig;

import com.mobile.caller.id.locator.number.R;
import com.mobile.caller.id.locator.number.CloneAllActivities.CloneMainMenueActivity;

/**
 * Permission screen that gates CloneMainMenueActivity on READ_CONTACTS plus WRITE_SETTINGS. Overlay
 * permission is shown but not required.
 */
public class Activity_Permission extends AppCompatActivity {
    /**
     * These codes pair each startActivityForResult call with its case in onActivityResult;
     * PERMISSION_ALL is the case that redraws all three icons.
     */
    public final static int WRITE_SETTINGS_PERMISSION_CODE = 102;
    public final static int OVERLAY_SETTINGS_PERMISSION_CODE = 103;
    public final static int PERMISSION_ALL = 225;
    public ImageView backButton, contactsIcon, writeSettingsIcon, overlayIcon;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permission);
        FrameLayout adContainer = findViewById(R.id.adView);
        SharedPreferences prefs = getSharedPreferences("ColorCallFlash",
                Context.MODE_PRIVATE);
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // With both already held, this jumps straight to CloneMainMenueActivity. finish() does not end
        // onCreate, so the setup below still runs on the finishing activity.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED &&
                Settings.System.canWrite(this)
        ) {

            startActivity(new Intent(Activity_Permission.this, CloneMainMenueActivity.class));
            finish();
        }
        // Static flag set every time this screen is created, even on the path that has just
        // finished it.
        AdConfig.enabled = true;

        backButton = findViewById(R.id.back_button);
        TextView tv = findViewById(R.id.title_text);
        ImageView flash = findViewById(R.id.flashImage);
        contactsIcon = findViewById(R.id.set_flashLight);
        writeSettingsIcon = findViewById(R.id.voiceimage);
        overlayIcon = findViewById(R.id.setGalleryImage1);
        ImageView dailerImage = findViewById(R.id.setGalleryImage);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();

            }
        });
        // Initial icons use on_button and off_button, while results switch to permission_on and
        // permission_off. The overlay icon gets no initial image here.
        if (ContextCompat.checkSelfPermission(Activity_Permission.this, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            contactsIcon.setImageResource(R.drawable.off_button);
        } else
            contactsIcon.setImageResource(R.drawable.on_button);

        if (Settings.System.canWrite(this)) {
            writeSettingsIcon.setImageResource(R.drawable.on_button);
        } else
            writeSettingsIcon.setImageResource(R.drawable.off_button);
        contactsIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ContextCompat.checkSelfPermission(Activity_Permission.this, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
                    // Nothing is asked when READ_CONTACTS is already held, even if the others are
                    // not. Reordering this array would break the grantResults[1] test in
                    // onRequestPermissionsResult.
                    String[] PERMISSIONS = {
                            Manifest.permission.ANSWER_PHONE_CALLS,
                            Manifest.permission.READ_CONTACTS,
                            Manifest.permission.READ_PHONE_STATE,
                            Manifest.permission.INTERNET,
                            Manifest.permission.READ_CALL_LOG,
                    };
                    ActivityCompat.requestPermissions(Activity_Permission.this, PERMISSIONS, 101);
                }
            }
        });

    }

    /**
     * Opens the system overlay screen for this package only when access is missing, so the icon is
     * redrawn only after such a visit.
     */
    public void screenoveraypermission(View view) {

        if (!Settings.canDrawOverlays(this)) {
            Intent myIntent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName()));
            startActivityForResult(myIntent, OVERLAY_SETTINGS_PERMISSION_CODE);

        }
    }

    public void dndclick(View view) {
        Log.e("dd", "");
    }

    /**
     * Same pattern for write-settings access: the screen opens only when it is missing, and the
     * answer comes back through onActivityResult with code 102.
     */
    public void settingclick(View view) {

        if (!Settings.System.canWrite(this)) {
            Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
            intent.setData(Uri.parse("package:" + getPackageName()));
            startActivityForResult(intent, WRITE_SETTINGS_PERMISSION_CODE);
        }
    }

    /**
     * Uses the same two-part test as the shortcut in onCreate, so either entry reaches
     * CloneMainMenueActivity under identical conditions.
     */
    public void nextactiviyclick(View view) {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED
                || !Settings.System.canWrite(this)) {

            Toast.makeText(this, "Allow all permission", Toast.LENGTH_SHORT).show();
        } else {
            startActivity(new Intent(Activity_Permission.this, CloneMainMenueActivity.class));
            finish();
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is ignored and each case reads the current state from the system, so a change
        // made and then undone in settings still shows correctly.
        switch (requestCode) {
            case OVERLAY_SETTINGS_PERMISSION_CODE:
                if (Settings.canDrawOverlays(this)) {
                    overlayIcon.setImageResource(R.drawable.permission_on);
                } else {
                    overlayIcon.setImageResource(R.drawable.permission_off);
                }
                break;
            case WRITE_SETTINGS_PERMISSION_CODE:
                if (Settings.System.canWrite(this)) {
                    writeSettingsIcon.setImageResource(R.drawable.permission_on);
                } else
                    writeSettingsIcon.setImageResource(R.drawable.permission_off);
                break;
            // Redraws all three icons from live state in one pass.
            case PERMISSION_ALL:
                if (ContextCompat.checkSelfPermission(Activity_Permission.this, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
                    contactsIcon.setImageResource(R.drawable.permission_off);
                } else
                    contactsIcon.setImageResource(R.drawable.permission_on);

                if (Settings.System.canWrite(this)) {
                    writeSettingsIcon.setImageResource(R.drawable.permission_on);
                } else
                    writeSettingsIcon.setImageResource(R.drawable.permission_off);
                if (Settings.canDrawOverlays(this)) {
                    overlayIcon.setImageResource(R.drawable.permission_on);
                } else
                    overlayIcon.setImageResource(R.drawable.permission_off);

        }
    }

    @Override
    public void onBackPressed() {

        // Ends this activity and those beneath it with the same affinity, so Back leaves the flow
        // instead of revealing an earlier screen.
        finishAffinity();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            case 101: {
                // grantResults can be empty if the request is interrupted, and that case is shown
                // as denied. READ_CONTACTS is the second permission asked for.
                if (grantResults.length > 1
                        && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    contactsIcon.setImageResource(R.drawable.permission_on);
                } else contactsIcon.setImageResource(R.drawable.permission_off);
                return;
            }
        }
    }
}
