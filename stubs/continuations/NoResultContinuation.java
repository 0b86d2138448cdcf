// Stand-in for Firebase Remote Config (not served here): a small working replacement. Defaults come from the
// app's XML; fetch reads the server's template from the local JSON file that the system property
// "remoteconfig.template" names, and fails as when offline without one; activate makes the fetched values active.
package continuations;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.android.gms.tasks.Tasks;

/** A continuation that ends a chain with no result. */
public class NoResultContinuation {
    public static final SuccessContinuation<ConfigContainer, Void> instance = result -> Tasks.forResult(null);
}
