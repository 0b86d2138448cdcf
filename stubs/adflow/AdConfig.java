// Stand-in for Google Mobile Ads (not served here): an ad service, so every load answers no fill.
package adflow;

import android.app.Activity;

public class AdConfig {
    public final Activity activity;
    public LoadingDialog dialog;

    public AdConfig(Activity activity) {
        this.activity = activity;
    }
}
