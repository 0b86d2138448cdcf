/*
 * Keeps the user on this screen until the app may draw over other apps, then forwards to
 * MainMenuActivity. The system overlay screen is opened with code 103. Its return redraws the icon
 * and, on success, also sets the overlay flag in BlockerPreferences, so the menu's toggle starts
 * in the on position.
 */
package com.eldevik.customs.calling.IntechActivities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.mobile.caller.id.locator.number.R;
import com.eldevik.customs.calling.GifData.MainMenuActivity;
import preferences.BlockerPreferences;

public class OverlayPermissionActivity extends AppCompatActivity {
    public ImageView backButton, overlayIcon;
    public BlockerPreferences prefs;
    public final static int OVERLAY_SETTINGS_PERMISSION_CODE = 103;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_overlay_permission);
        prefs = new BlockerPreferences(this);
        // When access is already granted this forwards and finishes, but the view setup below
        // still runs on the finishing activity.
        if (!Settings.canDrawOverlays(this)) {
            Toast.makeText(this, "Allow  permission", Toast.LENGTH_SHORT).show();
        } else {
            startActivity(new Intent(OverlayPermissionActivity.this, MainMenuActivity.class));
            finish();
        }
        backButton = findViewById(R.id.back_button);
        TextView tv = findViewById(R.id.title_text);
        ImageView bgimage = findViewById(R.id.flashImage);
        overlayIcon = findViewById(R.id.setGalleryImage1);
        ImageView dailerImage = findViewById(R.id.setGalleryImage);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    public void screenoveraypermission(View view) {

        if (!Settings.canDrawOverlays(this)) {
            Intent myIntent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName()));
            startActivityForResult(myIntent, OVERLAY_SETTINGS_PERMISSION_CODE);

        }
    }

    public void dndclick(View view) {
        Log.e("dd", "");
    }

    public void nextactiviyclick(View view) {
        // Checks the live permission, not the stored flag.
        if (!Settings.canDrawOverlays(this)) {
            Toast.makeText(this, "Allow  permission", Toast.LENGTH_SHORT).show();
        } else {
            startActivity(new Intent(OverlayPermissionActivity.this, MainMenuActivity.class));
            finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case OVERLAY_SETTINGS_PERMISSION_CODE:
                if (Settings.canDrawOverlays(this)) {
                    overlayIcon.setImageResource(R.drawable.permission_on);
                    // Only a grant writes the flag; a denial leaves any earlier stored value as it
                    // was.
                    prefs.setOverlayEnabled(true);
                } else {
                    overlayIcon.setImageResource(R.drawable.permission_off);
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Finishes this activity and those beneath it with the same affinity, as
        // Activity_Permission does.
        finishAffinity();
    }
}
