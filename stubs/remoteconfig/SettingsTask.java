// Stand-in for Firebase Remote Config (not served here): a small working replacement. Defaults come from the
// app's XML; fetch reads the server's template from the local JSON file that the system property
// "remoteconfig.template" names, and fails as when offline without one; activate makes the fetched values active.
package remoteconfig;

import java.util.concurrent.Callable;

/** Stores the settings where the fetch reads them. */
public class SettingsTask implements Callable<Void> {
    public final RemoteConfig config;
    public final RemoteConfigSettings settings;

    public SettingsTask(RemoteConfig config, RemoteConfigSettings settings) {
        this.config = config;
        this.settings = settings;
    }

    @Override
    public Void call() {
        // Only the interval is written, whereas the library also stores the fetch timeout in the
        // same metadata preferences.
        config.fetchHandler.metadata.preferences.edit().putLong("minimum_fetch_interval_in_seconds", settings.fetchSeconds).commit();
        return null;
    }
}
