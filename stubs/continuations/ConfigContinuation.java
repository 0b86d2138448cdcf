// Stand-in for Firebase Remote Config (not served here): a small working replacement. Defaults come from the
// app's XML; fetch reads the server's template from the local JSON file that the system property
// "remoteconfig.template" names, and fails as when offline without one; activate makes the fetched values active.
package continuations;

import remoteconfig.RemoteConfig;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;

/** Activates the fetched config once the fetch succeeded. */
public class ConfigContinuation implements SuccessContinuation<Void, Boolean> {
    public final RemoteConfig config;

    public ConfigContinuation(RemoteConfig config) {
        this.config = config;
    }

    @Override
    public Task<Boolean> then(Void unused) {
        return config.activate();
    }
}
