// Stand-in for the ad helper library's show flow (not served here): a loading dialog, the ad shown after 800 ms,
// then the next action.
package delayed;

import android.app.Activity;

import com.google.android.gms.ads.FullScreenContentCallback;

import adflow.AdConfig;
import adflow.AdShowFlow;
import fullscreen.InterstitialAdUnit;

/** Shows the ad after the loading dialog, then closes the dialog; the flow ends when the ad closes. */
public class DelayedShowTask implements Runnable {
    public final AdConfig config;
    public final Activity activity;
    public final AdShowFlow flow;
    public final InterstitialAdUnit ad;

    public DelayedShowTask(AdConfig config, Activity activity, AdShowFlow flow, InterstitialAdUnit ad, int kind) {
        this.config = config;
        this.activity = activity;
        this.flow = flow;
        this.ad = ad;
    }

    @Override
    public void run() {
        ad.setContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                flow.onAdClosed();
            }
        });
        ad.show(activity);
        if (config.dialog != null && config.dialog.isShowing()) {
            config.dialog.dismiss();
        }
    }
}
