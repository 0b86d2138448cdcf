/*
 * Closes the manager's progress dialog, then shows the interstitial held in
 * InterstitialAdManager's static slot and finishes the activity once that ad is dismissed, or
 * finishes the activity at once if the slot is empty.
 */
package app.ads2;

import android.util.Log;

import com.google.android.gms.ads.FullScreenContentCallback;

public class AdDismissRunnable implements Runnable {
    public final InterstitialAdManager manager;
    public AdDismissRunnable(InterstitialAdManager manager) {
        this.manager = manager;
    }
    @Override
    public void run() {

        manager.progressDialog.dismiss();
        if (InterstitialAdManager.interstitialAd != null) {
            InterstitialAdManager.interstitialAd.show(manager.activity);
            InterstitialAdManager.interstitialAd.setContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    Log.d("TAG", "The ad was dismissed.");
                    // Clearing the static slot means the next InterstitialAdManager constructed
                    // will start a fresh load.
                    InterstitialAdManager.interstitialAd = null;
                    manager.activity.finish();
                }
            });
        } else {
            manager.activity.finish();
        }
    }
}
