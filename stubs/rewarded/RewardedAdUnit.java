// Stand-in for Google Mobile Ads (not served here): an ad service, so every load answers no fill.
package rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.internal.common.i_2;

import adsdk.AdLoadError;
import adsdk.NoFill;
import fullscreen.LoadCallback;
import listeners.RewardListener;

public class RewardedAdUnit {
    public i_2 contentCallback;

    public static void load(Context context, String adUnitId, AdRequest request, LoadCallback callback) {
        NoFill.answer(() -> callback.onAdFailedToLoad(AdLoadError.noFill()));
    }

    public void setContentCallback(i_2 contentCallback) {
        this.contentCallback = contentCallback;
    }

    public void show(Activity activity, RewardListener listener) {
    }
}
