// Stand-in for Google Maps (it needs Google Play services on the device): a renderer, so the map is a plain view
// that keeps the markers and the camera it is given and lists them.
package remote;

import android.os.Bundle;

import mapview.MapViewHelper;

public class CreateOperation implements Runnable {
    public final LifecycleHelper helper;

    public CreateOperation(LifecycleHelper helper, Bundle state) {
        this.helper = helper;
    }

    @Override
    public void run() {
        ((MapViewHelper) helper).create();
    }
}
