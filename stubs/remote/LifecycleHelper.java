// Stand-in for Google Maps (it needs Google Play services on the device): a renderer, so the map is a plain view
// that keeps the markers and the camera it is given and lists them.
package remote;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.TextView;

import mapview.MapViewDelegate;

/** Runs the map view's lifecycle steps; delegate is null until the view is created. */
public class LifecycleHelper {
    public MapViewDelegate delegate;

    public void run(Bundle state, Runnable operation) {
        operation.run();
    }

    public static void showUnavailableMessage(FrameLayout view) {
        TextView text = new TextView(view.getContext());
        text.setText("Map unavailable");
        view.addView(text);
    }
}
