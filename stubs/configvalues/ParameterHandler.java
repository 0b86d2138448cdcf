// Stand-in for Firebase Remote Config (not served here): a small working replacement. Defaults come from the
// app's XML; fetch reads the server's template from the local JSON file that the system property
// "remoteconfig.template" names, and fails as when offline without one; activate makes the fetched values active.
package configvalues;

import com.google.firebase.remoteconfig.internal.ConfigContainer;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Executor;

import callbacks.KeyValueListener;
import remoteconfig.ConfigCache;

/** Holds the activated and default caches, and the listeners told of an activated value on its executor. */
public class ParameterHandler {
    public final ConfigCache activatedCache;
    public final ConfigCache defaultsCache;
    public final Set<KeyValueListener> listeners = new HashSet<>();
    public final Executor executor;

    public ParameterHandler(Executor executor, ConfigCache activatedCache, ConfigCache defaultsCache) {
        this.executor = executor;
        this.activatedCache = activatedCache;
        this.defaultsCache = defaultsCache;
    }

    public static ConfigContainer getCachedContainer(ConfigCache cache) {
        return cache.get().getResult();
    }
}
