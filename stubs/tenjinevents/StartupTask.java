// Stand-in for Tenjin (not served here): a measurement service; events are queued, nothing is sent.
package tenjinevents;

import com.tenjin.android.TenjinSDK;

/** Queues the startup event. */
public class StartupTask implements Runnable {
    public final TenjinSDK sdk;

    public StartupTask(TenjinSDK sdk) {
        this.sdk = sdk;
    }

    @Override
    public void run() {
        if (sdk.eventQueue != null) {
            sdk.eventQueue.store.events.add("startup");
        }
    }
}
