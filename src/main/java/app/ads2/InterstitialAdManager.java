/*
 * Keeps one interstitial in a static slot shared by every manager, starts a load whenever a
 * manager is built while the slot is empty, and shows the ad before moving to another activity.
 * showInterstitial snapshots the slot; with an ad, it shows a non-cancelable loading dialog and
 * posts a DelayedShowTask 800 ms later, with an AdShowFlow wrapping a callback whose onNextAction
 * starts the intent and whose onAdClosed empties the slot and loads the next ad. With the slot
 * empty, it navigates immediately.
 */
package app.ads2;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdRequest;
import com.mobile.caller.id.locator.number.R;

import adflow.AdCallback;
import adflow.AdConfig;
import adflow.AdHolder;
import adflow.AdShowFlow;
import adflow.LoadingDialog;
import adsdk.AdLoadError;
import delayed.DelayedShowTask;
import fullscreen.InterstitialAdUnit;
import fullscreen.LoadCallback;

public class InterstitialAdManager {
    public Activity activity;
    /**
     * Static, so a loaded ad outlives any single manager; loadInterstitial's callbacks fill or
     * clear it, and it is also cleared when an ad closes.
     */
    public static InterstitialAdUnit interstitialAd = null;
    /**
     * Dismissed by AdDismissRunnable before it shows the ad.
     */
    public ProgressDialog progressDialog;

    public InterstitialAdManager(Activity activity) {
        this.activity = activity;
        if (interstitialAd == null) {
            loadInterstitial();
        }


    }


    /**
     * Shows the cached ad, then starts intent from the callback's onNextAction(), and also
     * finishes the activity when finish is true. With no ad ready, navigation happens at once.
     */
    public void showInterstitial(Intent intent, boolean finish) {
        final AdHolder holder = new AdHolder();
        Activity activity = this.activity;
        // Snapshot of the static slot, so the ad passed to the delayed task is the one seen here,
        // even if a load callback replaces the slot meanwhile.
        InterstitialAdUnit interstitialAd1 = interstitialAd;
        AdCallback callback = new AdCallback() {
            @Override
            public void onAdClosed() {
                Log.d("customAdmob", "onAdClosed Gallery");
                interstitialAd = null;
                loadInterstitial();
            }

            @Override
            public void onNextAction() {
                Log.d("customAdmob", "onNextAction Gallery");
                InterstitialAdManager.this.activity.startActivity(intent);
                if (finish) {
                    InterstitialAdManager.this.activity.finish();
                }
            }
        };
        if (interstitialAd1 != null) {
            AdShowFlow flow = new AdShowFlow(holder, callback);
            AdConfig adConfig = new AdConfig(activity);
            // If the process is not at least RESUMED, the method returns without showing an ad or
            // starting the intent.
            if (ProcessLifecycleOwner.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                try {
                    if (adConfig.dialog != null && adConfig.dialog.isShowing()) {
                        adConfig.dialog.dismiss();
                    }
                    adConfig.dialog = new LoadingDialog(activity);
                    adConfig.dialog.setCancelable(false);
                    try {
                        adConfig.dialog.show();
                    } catch (Exception e2) {
                        // If the dialog cannot be shown, the flow is told and the delayed show is
                        // never posted.
                        flow.onDialogFailed();
                        return;
                    }
                } catch (Exception e) {

                    // Any other failure while preparing the dialog leaves it null, but the delayed
                    // show is still posted below.
                    adConfig.dialog = null;
                    e.printStackTrace();
                }
                new Handler().postDelayed(new DelayedShowTask(adConfig, activity, flow, interstitialAd1, 1), 800L);

            }

        } else {
            Log.e("customAdmob", "forceShowInterstitial: ApInterstitialAd is not ready");
            callback.onNextAction();
        }
    }

    /**
     * The result lands in the static slot; a failure leaves it null, so a later showInterstitial
     * navigates without an ad.
     */
    public final void loadInterstitial() {
        AdRequest adRequest = new AdRequest(new AdRequest.Builder());
        InterstitialAdUnit.load(activity, activity.getString(R.string.admob_interstitial), adRequest, new LoadCallback() {
            @Override
            public void onAdFailedToLoad(AdLoadError loadAdError) {
                Log.i("iaminad", loadAdError.message);
                interstitialAd = null;
            }

            @Override
            public void onAdLoaded(Object o) {
                interstitialAd = (InterstitialAdUnit) o;
                Log.i("iaminad", "onAdLoaded");
            }

        });
    }

}
