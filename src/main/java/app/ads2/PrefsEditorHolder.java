/*
 * Opens the private "AdPreferences" file once and holds its editor; edits made through it take
 * effect only when a caller commits or applies them.
 */
package app.ads2;

import android.content.Context;
import android.content.SharedPreferences;

/** An editor on the app's ad settings file. */
public class PrefsEditorHolder {
    public final SharedPreferences.Editor editor;

    public PrefsEditorHolder(Context context) {
        editor = context.getSharedPreferences("AdPreferences", Context.MODE_PRIVATE).edit();
    }
}
