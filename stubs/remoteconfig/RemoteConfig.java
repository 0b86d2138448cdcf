// Stand-in for Firebase Remote Config (not served here): a small working replacement. Defaults come from the
// app's XML; fetch reads the server's template from the local JSON file that the system property
// "remoteconfig.template" names, and fails as when offline without one; activate makes the fetched values active.
package remoteconfig;

import android.content.Context;

import com.google.firebase.concurrent.FirebaseExecutors;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.firebase.remoteconfig.internal.ConfigContainer;

import java.util.concurrent.Executor;

import configvalues.ParameterHandler;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class RemoteConfig {
    public final Context context;
    public final Executor executor = FirebaseExecutors.directExecutor();
    public final ConfigCache defaultsCache = new ConfigCache();
    public final ConfigCache fetchedCache = new ConfigCache();
    public final ConfigCache activatedCache = new ConfigCache();
    public final ConfigFetchHandler fetchHandler;
    public final ParameterHandler parameterHandler;

    public RemoteConfig(Context context) {
        this.context = context;
        this.fetchHandler = new ConfigFetchHandler(executor, fetchedCache,
                new ConfigMetadata(context.getSharedPreferences("frc_metadata", Context.MODE_PRIVATE)));
        this.parameterHandler = new ParameterHandler(executor, activatedCache, defaultsCache);
    }

    /** Makes the fetched values the active ones; false when nothing new was fetched. */
    public Task<Boolean> activate() {
        ConfigContainer fetched = fetchedCache.current;
        // Newness is judged by object identity here; the library instead compares the fetch times
        // of the fetched and activated containers.
        if (fetched == null || fetched == activatedCache.current) {
            return Tasks.forResult(false);
        }
        // The fetched container stays in fetchedCache here, whereas the library clears the fetched
        // cache once activation succeeds.
        activatedCache.put(fetched);
        return Tasks.forResult(true);
    }
}
