/*
 * Opens the private "AppPreferences" file once and keeps one Editor for it. Changes made through
 * that editor take effect only once they are committed or applied.
 */
package language;

import android.content.Context;
import android.content.SharedPreferences;

/** The app's own settings file, such as "isFirstTime". */
public class PreferenceStore {
    public final SharedPreferences preferences;
    public final SharedPreferences.Editor editor;

    public PreferenceStore(Context context) {
        preferences = context.getSharedPreferences("AppPreferences", Context.MODE_PRIVATE);
        editor = preferences.edit();
    }
}
