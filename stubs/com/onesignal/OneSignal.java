// Stand-in for OneSignal (not served here): a push service; nothing is sent.
package com.onesignal;

import android.content.Context;

public class OneSignal {
    public enum LOG_LEVEL { NONE, VERBOSE }

    /** Visual and logcat log levels. */
    public static LOG_LEVEL f_3 = LOG_LEVEL.NONE;
    public static LOG_LEVEL g = LOG_LEVEL.NONE;
    /** Initialises with the app's context. */
    public static void z(Context context) {
    }

    /** Sets the app id. */
    public static void O(String id) {
    }
}
