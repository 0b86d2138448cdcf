/*
 * Previews the item picked in the grid, then either saves it and shows a short loading dialog
 * before an ad step, or saves it and moves on to picking a contact. The chosen item is the static
 * GifThumbnailAdapter.selectedIndex, used as an index into GifResources.ids, and the animated flag
 * from BlockerPreferences decides which of two views displays it.
 */
package com.eldevik.customs.calling.GifData;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.ads2.AdDismissRunnable;
import app.ads2.InterstitialAdManager;
import app.dalverix.GifThumbnailAdapter;
import data.GifResources;
import preferences.BlockerPreferences;

import com.mobile.caller.id.locator.number.R;
import com.eldevik.customs.calling.IntechActivities.SelectSingleContacsActivity;

import pl.droidsonroids.gif.GifImageView;

public class SelectGifActivity extends AppCompatActivity {

    public GifImageView gifView;
    public ImageView placeholderView;
    public BlockerPreferences prefs;
    public InterstitialAdManager adLoader;
    public String permissions[] = {Manifest.permission.READ_CONTACTS};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selectgif);

        prefs = new BlockerPreferences(this);

        gifView = findViewById(R.id.gif_preview);

        placeholderView = findViewById(R.id.preview);
        // Only one view is visible and the other is GONE so it takes no space. selectedIndex must
        // be a valid index into GifResources.ids or this throws.
        if (prefs.isAnimated()) {
            placeholderView.setVisibility(View.GONE);
            gifView.setVisibility(View.VISIBLE);
            gifView.setBackgroundResource(GifResources.ids[GifThumbnailAdapter.selectedIndex]);
        } else {
            placeholderView.setVisibility(View.VISIBLE);
            gifView.setVisibility(View.GONE);
            placeholderView.setBackgroundResource(GifResources.ids[GifThumbnailAdapter.selectedIndex]);
        }

        adLoader = new InterstitialAdManager(this);
    }

    public void ApplyGif(View view) {
        prefs.setUseGif(true);
        // Writes the index under u_id directly into the BlockerPrefrences file through the static
        // BlockerPreferences.context; commit writes synchronously, before the toast appears.
        SharedPreferences.Editor editor = BlockerPreferences.context.getSharedPreferences("BlockerPrefrences",
                Context.MODE_PRIVATE).edit();
        editor.putInt("u_id", GifThumbnailAdapter.selectedIndex);
        editor.commit();
        Toast.makeText(this, "Applied", Toast.LENGTH_SHORT).show();
        // The dialog is attached to adLoader so that AdDismissRunnable, run 1500 ms later on this
        // thread's looper, can reach it.
        adLoader.progressDialog = new ProgressDialog(adLoader.activity);
        adLoader.progressDialog.setMessage("Ad is Loading...");
        adLoader.progressDialog.show();
        new Handler().postDelayed(new AdDismissRunnable(adLoader), 1500L);
    }

    public void CancelGif(View view) {
        boolean granted = true;
        if (permissions != null) {
            for (String p : permissions) {
                if (ContextCompat.checkSelfPermission(this, p) != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                    break;
                }
            }
        }
        // Without READ_CONTACTS this only asks for it with code 124; this class handles no
        // permission result, so the user must press again once access is granted.
        if (granted == false) {
            ActivityCompat.requestPermissions(this, permissions, 124);
        } else {
            prefs.setUseGif(true);
            prefs.commitGifIndex(GifThumbnailAdapter.selectedIndex);
            startActivity(new Intent(SelectGifActivity.this, SelectSingleContacsActivity.class));
            finish();
        }

    }
}
