// Stand-in for the ad helper library's show flow (not served here): a loading dialog, the ad shown after 800 ms,
// then the next action.
package adflow;

import android.app.Activity;

public class AdConfig {
    public final Activity activity;
    public LoadingDialog dialog;

    public AdConfig(Activity activity) {
        this.activity = activity;
    }
}
