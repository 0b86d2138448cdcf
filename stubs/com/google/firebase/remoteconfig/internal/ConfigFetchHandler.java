// Stand-in for Firebase Remote Config (not served here): a small working replacement. Defaults come from the
// app's XML; fetch reads the server's template from the local JSON file that the system property
// "remoteconfig.template" names, and fails as when offline without one; activate makes the fetched values active.
package com.google.firebase.remoteconfig.internal;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

import remoteconfig.ConfigCache;
import remoteconfig.ConfigMetadata;

/** Fetches the template: executor runs the work, fetchedCache holds what was fetched, metadata keeps the settings. */
public class ConfigFetchHandler {
    /** Twelve hours: the minimum fetch interval unless settings say otherwise. */
    public static final long DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS = 43200L;
    public final Executor executor;
    public final ConfigCache fetchedCache;
    public final ConfigMetadata metadata;
    public final Map<String, String> customHttpHeaders = new HashMap<>();

    public ConfigFetchHandler(Executor executor, ConfigCache fetchedCache, ConfigMetadata metadata) {
        this.executor = executor;
        this.fetchedCache = fetchedCache;
        this.metadata = metadata;
    }

    public enum FetchType {
        BASE("BASE");

        private final String value;

        FetchType(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }
}
