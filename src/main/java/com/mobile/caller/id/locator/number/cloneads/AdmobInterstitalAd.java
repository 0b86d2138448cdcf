/*
 * Loads one interstitial ad when built and uses it to gate navigation away from the host activity.
 * The load callback stores the ad in mInterstitialAd or clears it on failure. Each of the three
 * navigation methods posts a delayed task that shows the stored ad if there is one and otherwise
 * acts at once. When an ad is shown, the action (start an activity, finish, or both) runs from the
 * dismiss callback, and a failed show is routed through that same callback. A shown ad is cleared,
 * so only MoveNextActivityAdmobAd with isLoadAdAgain set fetches another.
 */
package com.mobile.caller.id.locator.number.cloneads;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.mobile.caller.id.locator.R;

import org.json.JSONObject;

public class AdmobInterstitalAd {
    /**
     * Null until a load succeeds, and set back to null after a failed load or after a shown ad is
     * dismissed; each navigation task checks it to choose between showing the ad and acting at
     * once.
     */
    InterstitialAd mInterstitialAd;
    Activity activity;
    Class NextClass ;
    ProgressDialog delayer;
    JSONObject objectds;
    boolean isActFinisf = false;
    boolean isGetjson = false;

    public AdmobInterstitalAd(Activity mActivity) {
        this.activity =mActivity;
        // Loading is asynchronous, so a navigation task that runs before onAdLoaded takes the
        // no-ad branch.
        requestNewInterstitial();
        isGetjson = false;
    }


    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(activity,activity.getString(R.string.admob_interstitial_id), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        // The mInterstitialAd reference will be null until
                        // an ad is loaded.
                        mInterstitialAd = interstitialAd;
                        Log.i("TAG", "onAdLoaded");
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // Handle the error
                        Log.i("TAG", loadAdError.getMessage());
                        mInterstitialAd = null;
                    }
                });
    }

    /**
     * moveactivity is started with a plain Intent, isFinish also finishes the calling activity,
     * and isLoadAdAgain starts a fresh load after dismissal so a later call can show another ad.
     * Example: with (NumberActivity.class, false, false) the ad is shown once, and later calls go
     * straight to NumberActivity because mInterstitialAd stays null.
     */
    public void MoveNextActivityAdmobAd(Class moveactivity,boolean isFinish ,boolean isLoadAdAgain) {
            // new Handler() binds to the calling thread's Looper, so these methods must be called
            // from a thread that has one, such as the main thread.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    isActFinisf = isFinish;
                    if (mInterstitialAd != null) {
                        mInterstitialAd.show(activity);
                        // With an ad shown, the next activity starts only when the ad is
                        // dismissed or fails to show, not when show() returns.
                        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Called when fullscreen content is dismissed.
                                Log.d("TAG", "The ad was dismissed.");
                                // Clearing the field here keeps a dismissed ad from being shown
                                // again; a new one comes only from requestNewInterstitial.
                                mInterstitialAd = null;
                                if (isLoadAdAgain){
                                    requestNewInterstitial();
                                }
                                activity.startActivity(new Intent(activity, moveactivity));
                                if (isFinish){
                               activity.finish();}
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                                // Routing a failed show into the dismiss path means navigation
                                // still happens, and the ad is cleared and reloaded just as after
                                // a dismissal.
                                onAdDismissedFullScreenContent();
                            }
                        });
                    }
                    else {
                        activity.startActivity(new Intent(activity, moveactivity));
                        if (isFinish){
                            activity.finish();}
                    };
                }
            },10);
    }
    /**
     * Shows a progress dialog, then after 2 s closes it and either shows the ad or finishes the
     * activity at once. With an ad, finish happens only on dismissal or a failed show.
     */
    public void BackPressActivityAdmobAd() {
        // A new dialog is created on each call, and it is dismissed after 2000 ms, before the ad
        // is shown.
        delayer = new ProgressDialog(activity);
        delayer.setMessage("Ad is Loading...");
        delayer.show();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                delayer.dismiss();
                if (mInterstitialAd != null) {
                    mInterstitialAd.show(activity);
                    mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Called when fullscreen content is dismissed.
                            Log.d("TAG", "The ad was dismissed.");
                            mInterstitialAd = null;
                            // This path never requests a reload, so mInterstitialAd stays null on
                            // this object afterwards.
                            activity.finish();
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                            onAdDismissedFullScreenContent();
                        }
                    });
                }
                else {activity.finish();
                };
            }
        },2000);
    }
    /**
     * Works like MoveNextActivityAdmobAd without the reload option, but copies six string fields
     * of json into the Intent extras. The JSON key location is passed on under the extra name
     * locator; the other five keep their names.
     */
    public void IntentMoveNextActivityAdmobAd(Class moveactivity,boolean isFinish,JSONObject json)
    {

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                isActFinisf = isFinish;
                if (mInterstitialAd != null) {
                    mInterstitialAd.show(activity);
                    mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Called when fullscreen content is dismissed.
                            Log.d("TAG", "The ad was dismissed.");
                            mInterstitialAd = null;
                            // getString throws when a key is missing, and a null json throws too;
                            // the empty catch swallows it, so no activity is started and finish is
                            // not called, though the ad has already been cleared.
                            try {
                                Intent i=new Intent(activity, moveactivity);
                                i.putExtra("valid", json.getString("valid"));
                                i.putExtra("local_format",json.getString("local_format"));
                                i.putExtra("line_type",json.getString("line_type"));
                                i.putExtra("country_name",json.getString("country_name"));
                                i.putExtra("locator",json.getString("location"));
                                i.putExtra("carrier",json.getString("carrier"));
                                activity.startActivity(i);
                                if (isFinish){
                                    activity.finish(); }
                            }
                            catch (Exception e){}
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                            onAdDismissedFullScreenContent();
                        }
                    });
                }
                else {
                    // Builds the same extras as the dismiss path; the two copies must be changed
                    // together.
                    try {
                        Intent i=new Intent(activity, moveactivity);
                        i.putExtra("valid", json.getString("valid"));
                        i.putExtra("local_format",json.getString("local_format"));
                        i.putExtra("line_type",json.getString("line_type"));
                        i.putExtra("country_name",json.getString("country_name"));
                        i.putExtra("locator",json.getString("location"));
                        i.putExtra("carrier",json.getString("carrier"));
                        activity.startActivity(i);
                        if (isFinish){
                            activity.finish(); }
                    }
                    catch (Exception e){}
                };
            }
        },10);
    }

}
