/*
 * Sets up ad SDKs at process start: initializes Google Mobile Ads, registers a Facebook Audience
 * Network test device, then creates the app-open ad manager and exposes it through a static field.
 */
package com.mobile.caller.id.locator.number.CloneAllActivities;

import android.app.Application;

import com.facebook.ads.AdSettings;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.mobile.caller.id.locator.number.cloneads.AppOpenManager;

public class MyApplication extends Application {
    /**
     * Null until onCreate runs; the splash screen reads it without a null check.
     */
    public static AppOpenManager appOpenManager;
    @Override
    public void onCreate() {
        super.onCreate();

        MobileAds.initialize(this);


        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        AdSettings.addTestDevice("e8981d3c-62b8-460b-b5e5-56c2f0102bb9"); // hashed test device id
        appOpenManager = new AppOpenManager(this);


    }
}
