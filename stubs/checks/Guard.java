// Stand-in for Google Maps (not served here): a renderer, so the map is a plain view that keeps the markers and
// the camera it is given and lists them.
package checks;

import android.os.Looper;

public class Guard {
    public static void requireMainThread(String message) {
        if (Looper.getMainLooper() != Looper.myLooper()) {
            throw new IllegalStateException(message);
        }
    }

    public static void requireNonNull(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
    }
}
