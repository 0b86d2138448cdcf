// Stand-in for Tenjin (not served here): a measurement service; events are queued, nothing is sent.
package tenjinstorage;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class EventStore {
    public final List<String> events = new ArrayList<>();

    public EventStore(Context context) {
    }
}
