/*
 * Handles completion of a remote config fetch: it logs the outcome and, only on success, resolves
 * the numverify_key parameter and stores it in ApiKeys.accessKey and in the activity's preferences
 * under key_val. The value comes from the activated config when present there, with listeners
 * notified; otherwise from the defaults, and failing both, an empty string.
 */
package app.ui;

import android.util.Log;

import com.mobile.caller.id.locator.number.CloneAllActivities.CloneMainMenueActivity;

import app.ads2.PrefsEditorHolder;

import callbacks.KeyValueListener;
import configvalues.ParameterHandler;
import config.ApiKeys;

import org.json.JSONException;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public class RemoteConfigFetchListener implements OnCompleteListener<Boolean> {
    public final CloneMainMenueActivity activity;

    public RemoteConfigFetchListener(CloneMainMenueActivity cloneMainMenueActivity) {
        this.activity = cloneMainMenueActivity;
    }

    @Override
    public void onComplete(Task<Boolean> task) {
        String string = "Fetch failed";
        if (task.isSuccessful()) {
            storeNumverifyKey(this.activity.remoteConfig.parameterHandler);
            Log.d("RemoteConfigTesting", "Config params updated: " + task.getResult().booleanValue());
            string = "Fetch and activate succeeded";
        }
        Log.d("RemoteConfigTesting", string);
    }

    private void storeNumverifyKey(ParameterHandler handler) {
        // A missing container or a missing key both leave value null, which sends the lookup to
        // the defaults branch.
        com.google.firebase.remoteconfig.internal.ConfigContainer container = ParameterHandler.getCachedContainer(handler.activatedCache);
        String defaultValue = null;
        String value;
        if (container != null) {
            try {
                value = container.configs.getString("numverify_key");
            } catch (JSONException e) {
                value = null;
            }
        } else {
            value = null;
        }
        if (value != null) {
            com.google.firebase.remoteconfig.internal.ConfigContainer activated = ParameterHandler.getCachedContainer(handler.activatedCache);
            if (activated != null) {
                // Iterating under the list's lock keeps listeners added meanwhile from disturbing
                // the loop; each listener is then called on the executor with the key and the
                // whole activated container.
                synchronized (handler.listeners) {
                    for (KeyValueListener listener : handler.listeners) {
                        handler.executor.execute(() -> listener.accept("numverify_key", activated));
                    }
                }
            }
        } else {
            // Example: the activated config lacks the key but the defaults hold it, so the
            // defaults value is used and no listener is notified.
            com.google.firebase.remoteconfig.internal.ConfigContainer defaults = ParameterHandler.getCachedContainer(handler.defaultsCache);
            if (defaults != null) {
                try {
                    defaultValue = defaults.configs.getString("numverify_key");
                } catch (JSONException e) {}
            }
            if (defaultValue != null) {
                value = defaultValue;
            } else {
                Log.w("FirebaseRemoteConfig",
                        String.format("No value of type '%s' exists for parameter key '%s'.", "String",
                        "numverify_key"));
                // The empty string keeps accessKey and the stored preference non-null.
                value = "";
            }
        }
        ApiKeys.accessKey = value;
        PrefsEditorHolder prefsEditorHolder = this.activity.appHelper;
        prefsEditorHolder.editor.putString("key_val", value);
        // commit writes the preference synchronously on this thread.
        prefsEditorHolder.editor.commit();
    }
}
