// Stand-in for Firebase Remote Config (not served here): a small working replacement. Defaults come from the
// app's XML; fetch reads the server's template from the local JSON file that the system property
// "remoteconfig.template" names, and fails as when offline without one; activate makes the fetched values active.
package com.google.firebase.remoteconfig.internal;

import org.json.JSONException;
import org.json.JSONObject;

/** A config container: the parameter values in configs, keyed by parameter name. */
public class ConfigContainer {
    public final JSONObject configs;

    public ConfigContainer(JSONObject configs) throws JSONException {
        this.configs = new JSONObject(configs.toString());
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        public JSONObject configs = new JSONObject();

        public ConfigContainer build() throws JSONException {
            return new ConfigContainer(configs);
        }
    }
}
