/*
 * Stores string key-value pairs in a private SharedPreferences file named
 * tenjinInstallPreferences; a read gives back the caller's default when the key is absent or holds
 * a non-String value.
 */
package app.tracking.storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

public class SharedPreferencesStore implements KeyValueStore {

    public final SharedPreferences prefs;

    public SharedPreferencesStore(Context context) {
        prefs = context.getSharedPreferences(
                "tenjinInstallPreferences", context.MODE_PRIVATE);

    }

    @Override
    public boolean contains(String key) {
        return prefs.contains(key);
    }

    @Override
    public String getString(String key, String defValue) {
        String retrievedObject = defValue;
        try {
            // getString throws ClassCastException when the key holds another type, such as an int;
            // the catch then leaves defValue as the result.
            retrievedObject = prefs.getString(key, defValue);
        } catch (ClassCastException cc) {
            // stored value is not a String; fall back to the default
            Log.e("Tenjin", "Tried to retrieve value from shared prefs but got " + cc.getLocalizedMessage());
        }
        return retrievedObject;
    }

    @Override
    public void putString(String key, String value) {
        // apply updates memory at once and writes to disk asynchronously, reporting no failure.
        prefs.edit().putString(key, value).apply();
    }
}
