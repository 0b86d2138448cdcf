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
        if (sdk.k_3 != null) {
            sdk.k_3.store.events.add("startup");
        }
    }
}
