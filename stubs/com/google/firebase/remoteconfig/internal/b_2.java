// Stand-in for Firebase Remote Config (not served here): a small working replacement. Defaults come from the
// app's XML; fetch reads the server's template from the local JSON file that the system property
// "remoteconfig.template" names, and fails as when offline without one; activate makes the fetched values active.
package com.google.firebase.remoteconfig.internal;

import org.json.JSONException;
import org.json.JSONObject;

/** A config container: the parameter values in b, keyed by parameter name. */
public class b_2 {
    public final JSONObject b;

    public b_2(JSONObject configs) throws JSONException {
        this.b = new JSONObject(configs.toString());
    }

    public static b_3 b() {
        return new b_3();
    }

    public static class b_3 {
        public JSONObject a = new JSONObject();

        public b_2 a() throws JSONException {
            return new b_2(a);
        }
    }
}
