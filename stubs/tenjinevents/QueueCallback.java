// Stand-in for Tenjin (not served here): a measurement service; events are queued, nothing is sent.
package tenjinevents;

import com.tenjin.android.TenjinSDK;

public class QueueCallback {
    public QueueCallback(TenjinSDK sdk) {
    }
}
