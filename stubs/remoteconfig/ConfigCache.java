// Stand-in for Firebase Remote Config (not served here): a small working replacement. Defaults come from the
// app's XML; fetch reads the server's template from the local JSON file that the system property
// "remoteconfig.template" names, and fails as when offline without one; activate makes the fetched values active.
package remoteconfig;

import com.google.firebase.remoteconfig.internal.ConfigContainer;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/** Holds one config container: the defaults, the fetched or the activated values. */
public class ConfigCache {
    /**
     * Kept in memory only, so values are lost with the process, whereas the library's cache also
     * writes each container to a file and reads it back.
     */
    public ConfigContainer current;

    /** Puts a container. */
    public synchronized Task<ConfigContainer> put(ConfigContainer container) {
        current = container;
        return Tasks.forResult(container);
    }

    /** Gets the container, null when there is none. */
    public synchronized Task<ConfigContainer> get() {
        return Tasks.forResult(current);
    }
}
