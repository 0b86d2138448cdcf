package com.mobile.caller.id.locator.number.CloneAllActivities;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.mobile.caller.id.locator.number.Intro.MainAppIntroScreen;
import com.mobile.caller.id.locator.number.R;
import com.eldevik.customs.calling.IntechActivities.Activity_Permission;
import adsconfig.AdConfig;
import app.ads2.InterstitialAdManager;
import language.PreferenceStore;

public class SpalshActivity extends AppCompatActivity {

    public PreferenceStore prefs;
    public InterstitialAdManager adLauncher;
    public android.os.Handler handler = new android.os.Handler();
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    public static SpalshActivity instance;
    public static boolean shouldNavigate = true;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spalsh);
// The static flag outlives each activity and is cleared after navigating, so it must be reset for
// a new splash screen.
shouldNavigate = true;
        instance = this;
        prefs = new PreferenceStore(this);

        AdConfig.adsEnabled = false;

        // Set a delay of 5 seconds (5000 milliseconds)
        int delayMillis = 5000;
        // After 5000 ms this navigates only if no app-open ad is showing and navigation has not
        // happened yet; nothing here retries once it returns early. Leaving the screen removes it.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (MyApplication.appOpenManager.isShowingAd) {
                    // An ad is already showing, don't navigate to the next screen
                    return;
                }


                if (shouldNavigate) {
                    navigateToNext();
                }
            }
        }, delayMillis);

        // The delayed runnable uses adLauncher; it is assigned here in onCreate, well before the
        // delay ends.
        adLauncher = new InterstitialAdManager(this);


    }

    public void navigateToNext() {

        // Check if the first time flag is set to true

                Intent intent;
                // A missing key reads as true, so a fresh install goes to the intro screens.
                boolean isFirstTime = prefs.preferences.getBoolean("isFirstTime", true);
        if (isFirstTime) {
            // If it's the first time, show the intro screens

            intent = new Intent(getBaseContext(), MainAppIntroScreen.class);
        } else {
            // If it's not the first time, navigate to the permission screen

            intent = new Intent(SpalshActivity.this, Activity_Permission.class);
        }
        adLauncher.showInterstitial(intent, true);
        // Cleared after handing off the intent so a later call from the runnable does not launch
        // the next screen again.
        shouldNavigate = false;

    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);

    }
}
