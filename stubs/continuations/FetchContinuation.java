// Stand-in for Firebase Remote Config (not served here): a small working replacement. Defaults come from the
// app's XML; fetch reads the server's template from the local JSON file that the system property
// "remoteconfig.template" names, and fails as when offline without one; activate makes the fetched values active.
package continuations;

import com.google.firebase.remoteconfig.internal.ConfigContainer;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/** Drops the fetched container: what follows only needs to know that the fetch succeeded. */
public class FetchContinuation implements SuccessContinuation<ConfigContainer, Void> {
    public static final FetchContinuation instance = new FetchContinuation();

    @Override
    public Task<Void> then(ConfigContainer fetched) {
        return Tasks.forResult(null);
    }
}
