// Stand-in for Firebase Remote Config (not served here): a small working replacement. Defaults come from the
// app's XML; fetch reads the server's template from the local JSON file that the system property
// "remoteconfig.template" names, and fails as when offline without one; activate makes the fetched values active.
package callbacks;

import com.google.firebase.remoteconfig.internal.ConfigContainer;

/** Told of a parameter read from the activated config. */
public interface KeyValueListener {
    void accept(String key, ConfigContainer container);
}
