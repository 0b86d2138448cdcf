// Stand-in for the ad helper library's show flow (not served here): a loading dialog, the ad shown after 800 ms,
// then the next action.
package adflow;

import android.app.Dialog;
import android.content.Context;

public class LoadingDialog extends Dialog {
    public LoadingDialog(Context context) {
        super(context);
        setTitle("Loading ad...");
    }
}
