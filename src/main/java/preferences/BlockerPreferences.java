/*
 * Reads and writes the call screen's settings in one private SharedPreferences file, each getter
 * with its own default. Every setter commits synchronously, so a value is on disk before the next
 * screen reads it. The constructor also stores the application context in a static field.
 * Per-contact choices pair a value with "is_single_gif_selected": committing a GIF index sets it
 * true, and committing an image path sets it false.
 */
package preferences;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The call screen's settings, in the file "BlockerPrefrences" (spelled as stored), which screens also read
 * directly through the static context.
 */
public class BlockerPreferences {
    public static Context context;
    public final SharedPreferences preferences;

    public BlockerPreferences(Context context) {
        // Keeps the application context, not the caller's, so the static field holds no activity
        // alive.
        BlockerPreferences.context = context.getApplicationContext();
        preferences = context.getSharedPreferences("BlockerPrefrences", Context.MODE_PRIVATE);
    }

    /** Animated GIFs (true) or still images (false) in the grid. */
    public boolean isAnimated() {
        return preferences.getBoolean("is_animated", true);
    }

    public void setAnimated(boolean animated) {
        // commit() writes on the calling thread and returns whether it succeeded; that result is
        // ignored here and in the other setters.
        preferences.edit().putBoolean("is_animated", animated).commit();
    }

    public boolean isOverlayEnabled() {
        return preferences.getBoolean("overlay_enabled", false);
    }

    public void setOverlayEnabled(boolean enabled) {
        preferences.edit().putBoolean("overlay_enabled", enabled).commit();
    }

    /** For all callers: the GIF at "u_id" (true) or the image at "all_image_path" (false). */
    public boolean isGifSelected() {
        return preferences.getBoolean("is_gif_selected", true);
    }

    public void setUseGif(boolean useGif) {
        preferences.edit().putBoolean("is_gif_selected", useGif).commit();
    }

    public String getCallerImagePath() {
        // Returns "no", not null, when nothing has been stored.
        return preferences.getString("all_image_path", "no");
    }

    /** The image picked in the gallery screen, "no" before any. */
    public String getImagePath() {
        return preferences.getString("image_path", "no");
    }

    public void setImagePath(String path) {
        preferences.edit().putString("image_path", path).commit();
    }

    /** The GIF chosen for one contact. */
    public void commitGifIndex(int index) {
        // Index and flag go in one commit, so a reader never sees the new index with the old
        // image-mode flag.
        preferences.edit().putInt("single_gif_value", index).putBoolean("is_single_gif_selected", true).commit();
    }

    /** The image chosen for one contact. */
    public void commitImagePath(String path) {
        preferences.edit().putString("single_image_path", path).putBoolean("is_single_gif_selected", false).commit();
    }

    public int getSingleGifIndex() {
        // Defaults to 1 when no per-contact GIF has been committed.
        return preferences.getInt("single_gif_value", 1);
    }

    public boolean isSingleGifSelected() {
        // Defaults to true, so an empty file reads as GIF mode with index 1.
        return preferences.getBoolean("is_single_gif_selected", true);
    }

    public String getSingleImagePath() {
        return preferences.getString("single_image_path", "no");
    }

    public String getSingleNumber() {
        // Empty string, not null, when no contact has been chosen.
        return preferences.getString("single_number", "");
    }

    public void setSingleNumber(String number) {
        preferences.edit().putString("single_number", number).commit();
    }

    /** The ringing caller, stored when a call comes in. */
    public String getCallerNumber() {
        return preferences.getString("caller_number", "");
    }

    public String getCallerName() {
        return preferences.getString("caller_name", "");
    }

    /**
     * Number and name are written in one commit, so a reader never sees one caller's number with
     * an earlier caller's name.
     */
    public void setCaller(String number, String name) {
        preferences.edit().putString("caller_number", number).putString("caller_name", name).commit();
    }
}
