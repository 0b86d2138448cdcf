// Stand-in for Tenjin (not served here): a measurement service; events are queued, nothing is sent.
package tenjinthread;

import android.os.Handler;
import android.os.HandlerThread;

public class SdkHandlerThread extends HandlerThread {
    /** The shared SDK background thread. */
    public static SdkHandlerThread shared;
    public Handler handler;

    public SdkHandlerThread(String name) {
        super(name);
    }
}
