/*
 * Loads one rewarded ad into a static slot shared by all loaders, skipping the request while the
 * slot already holds an ad; a failed load sets the slot back to null, so the next call requests
 * again.
 */
package app.ads2;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.mobile.caller.id.locator.number.R;

import adsdk.AdLoadError;
import fullscreen.LoadCallback;
import rewarded.RewardedAdUnit;

public class RewardedAdLoader {
    public static RewardedAdUnit rewardedAd = null;

    public RewardedAdLoader() {
    }

    public void loadRewardedAd(Activity activity) {
        // Nothing here ever clears a loaded ad, so once filled, the slot blocks further loads
        // until other code sets it to null.
        if (rewardedAd != null) {
            Log.d("iaminra", "rewarded already load or purchased");
            return;
        }
        AdRequest adRequest = new AdRequest(new AdRequest.Builder());
        RewardedAdUnit.load(activity, activity.getString(R.string.admob_reward), adRequest, new LoadCallback() {

            @Override
            public void onAdLoaded(Object o) {
                rewardedAd = (RewardedAdUnit) o;
                Log.d("iaminra", "Noti rewardedAd Ad was loaded.");
            }

            @Override
            public void onAdFailedToLoad(AdLoadError loadAdError) {
                Log.d("iaminra", "rewarded load error  = " + loadAdError.toString());
                rewardedAd = null;
            }

        });
    }

}
