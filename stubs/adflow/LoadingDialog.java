// Stand-in for Google Mobile Ads (not served here): an ad service, so every load answers no fill.
package adflow;

import android.app.Dialog;
import android.content.Context;

public class LoadingDialog extends Dialog {
    public LoadingDialog(Context context) {
        super(context);
        setTitle("Loading ad...");
    }
}
