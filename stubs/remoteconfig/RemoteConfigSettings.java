// Stand-in for Firebase Remote Config (not served here): a small working replacement. Defaults come from the
// app's XML; fetch reads the server's template from the local JSON file that the system property
// "remoteconfig.template" names, and fails as when offline without one; activate makes the fetched values active.
package remoteconfig;

public class RemoteConfigSettings {
    /**
     * Only the minimum fetch interval is carried; the library's settings also hold a fetch
     * timeout.
     */
    public final long fetchSeconds;

    public RemoteConfigSettings(Builder builder, Object unused) {
        this.fetchSeconds = builder.fetchSeconds;
    }

    public static class Builder {
        /** The minimum fetch interval in seconds. */
        public long fetchSeconds = 43200L;
    }
}
