/*
 * Loads and shows a full-screen app-open ad when the whole app comes to the foreground. The
 * constructor registers for per-activity callbacks, which keep currentActivity pointing at the
 * latest shown activity. It also registers for the process lifecycle, whose ON_START reaches
 * onStart. fetchAd stores a loaded ad and its load time, and isAdAvailable checks both. onStart
 * shows the ad if it is fresh and not already on screen, skipping the calling and splash screens.
 * Otherwise it asks for a new load.
 */
package com.mobile.caller.id.locator.number.cloneads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.mobile.caller.id.locator.number.CloneAllActivities.MyApplication;
import com.mobile.caller.id.locator.number.CloneAllActivities.SpalshActivity;
import com.mobile.caller.id.locator.number.R;
import com.eldevik.customs.calling.ShowCallingActivity;

import java.util.Date;

import adcallbacks.AppOpenFullScreenCallback;

public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    /**
     * A static flag shared across instances, read here but never written in this class. While it
     * is true, onStart takes the fetch branch instead of showing an ad.
     */
    public static boolean isShowingAd = false;
    public AppOpenAd appOpenAd = null;
    public AppOpenAd.AppOpenAdLoadCallback loadCallback;
    public final MyApplication myApplication;
    public Activity currentActivity;
    /**
     * Epoch milliseconds of the last successful load, or 0 until one arrives.
     */
    public long loadTime = 0;

    public AppOpenManager(MyApplication myApplication) {
        this.myApplication = myApplication;
        this.myApplication.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    public void fetchAd() {
        // A still-fresh ad is kept and no request is sent. An absent or expired ad leads to a new
        // load.
        if (isAdAvailable()){
            Log.d("AppOpenManager", "fetchAd isAdAvailable");
            return;
        }
        loadCallback =
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        // The ad and its timestamp are written together, so isAdAvailable measures
                        // age from this load.
                        AppOpenManager. this.appOpenAd = ad;
                        AppOpenManager. this.loadTime = (new Date()).getTime();
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // On failure the previous ad, if any, stays in place, and the next
                        // foreground start tries again.
                        Log.d("AppOpenManager", "fetchAd onAppOpenAdFailedToLoad"); }
                };
        AdRequest request = ((new AdRequest.Builder())).build();
        AppOpenAd.load(
                myApplication,
                myApplication.getResources().getString(R.string.OM_appopen),
                request,
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
                loadCallback
        );
    }

    /**
     * Example: with an ad loaded at 10000 ms, a check at 14409999 ms gives 14399999, so it is
     * available. A check at 14410000 ms gives exactly 14400000, which is not less than the limit,
     * so it is expired.
     */
    public boolean isAdAvailable() {
        // A loaded ad is only used within four hours of loading
        return appOpenAd != null && (new Date()).getTime() - loadTime < 14400000L;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        if (!isShowingAd&& isAdAvailable()) {
            Log.d("AppOpenManager", "Will show ad.");
            AppOpenFullScreenCallback fullScreenContentCallback = new AppOpenFullScreenCallback(this);

            // Comparing class names matches only these exact classes, not subclasses of them.
            if (!ShowCallingActivity.class.getName().equals(currentActivity.getClass().getName())) {
                if (!SpalshActivity.class.getName().equals(currentActivity.getClass().getName())) {
                    Log.d("iaminapo", "onStart: activity is enabled");
                    appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
                    appOpenAd.show(currentActivity);
                } else {
                    Log.d("iaminapo", "onStart: activity is disabled");
                }
            } else {
                Log.d("iaminapo", "onStart: activity is disabled");
            }
        }
        else {
            Log.d("AppOpenManager", "Can not show ad.isShowingAd = " + isShowingAd);
            // This branch also runs while an ad is showing. fetchAd then returns at once if the
            // current ad is still fresh.
            fetchAd();
        }
        Log.d("AppOpenManager", "onStart");
    }

    public void onActivityCreated(Activity activity, Bundle bundle) {  }

    public void onActivityStarted(Activity activity) {
        // Both started and resumed record the activity, so the field follows whichever activity
        // was most recently brought forward.
        AppOpenManager.this.currentActivity = activity;
    }

    public void onActivityResumed(Activity activity) {
        AppOpenManager.this.currentActivity = activity;
    }

    public void onActivityStopped(Activity activity) {  }

    public void onActivityPaused(Activity activity) {  }

    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {  }

    public void onActivityDestroyed(Activity activity) {
        // Any destroyed activity clears the field, even one that is no longer the current one.
        AppOpenManager.this.currentActivity = null;
    }
}
