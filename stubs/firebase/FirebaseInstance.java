// Stand-in for Firebase Remote Config (not served here): a small working replacement. Defaults come from the
// app's XML; fetch reads the server's template from the local JSON file that the system property
// "remoteconfig.template" names, and fails as when offline without one; activate makes the fetched values active.
package firebase;

import android.app.AppGlobals;
import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import remoteconfig.RemoteConfigComponent;

/** The default app with its components; it takes the application that the process runs. */
public class FirebaseInstance {
    private static FirebaseInstance instance;
    public final Context context;
    public final Components components = new Components();

    private FirebaseInstance(Context context) {
        this.context = context;
    }

    public static synchronized FirebaseInstance getInstance() {
        Context application = AppGlobals.getInitialApplication();
        if (instance == null || instance.context != application) {
            instance = new FirebaseInstance(application);
        }
        return instance;
    }

    public void ensureReady() {
        if (context == null) {
            throw new IllegalStateException("Default FirebaseApp is not initialized in this process.");
        }
    }

    public class Components {
        private final Map<Class<?>, Object> made = new HashMap<>();

        /** The component of the given class. */
        public synchronized Object get(Class<?> type) {
            if (type != RemoteConfigComponent.class) {
                throw new IllegalArgumentException("No component " + type.getName());
            }
            return made.computeIfAbsent(type, t -> new RemoteConfigComponent(context));
        }
    }
}
