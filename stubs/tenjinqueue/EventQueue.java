// Stand-in for Tenjin (not served here): a measurement service; events are queued, nothing is sent.
package tenjinqueue;

import android.content.Context;

import tenjinevents.QueueCallback;
import tenjinstorage.EventStore;

public class EventQueue {
    public final EventStore store;
    public QueueCallback callback;

    public EventQueue(Context context, EventStore store) {
        this.store = store;
    }
}
