// Stand-in for Firebase Remote Config (not served here): a small working replacement. Defaults come from the
// app's XML; fetch reads the server's template from the local JSON file that the system property
// "remoteconfig.template" names, and fails as when offline without one; activate makes the fetched values active.
package remoteconfig;

import android.content.Context;

public class RemoteConfigComponent {
    public final Context context;
    private RemoteConfig defaultConfig;

    public RemoteConfigComponent(Context context) {
        this.context = context;
    }

    /**
     * One instance serves every caller here, whereas the library keeps an instance per namespace
     * and returns the default namespace's one.
     */
    public synchronized RemoteConfig getDefault() {
        if (defaultConfig == null) {
            defaultConfig = new RemoteConfig(context);
        }
        return defaultConfig;
    }
}
