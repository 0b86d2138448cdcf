// Stand-in for OneSignal (not served here): a push service; nothing is sent.
package com.onesignal;

import android.content.Context;

/**
 * Its methods are empty here, unlike the real SDK.
 */
public class OneSignal {
    public enum LOG_LEVEL { NONE, VERBOSE }

    public static LOG_LEVEL visualLogLevel = LOG_LEVEL.NONE;
    public static LOG_LEVEL logCatLevel = LOG_LEVEL.NONE;
    /** Initialises with the app's context. */
    public static void initWithContext(Context context) {
    }

    /** Sets the app id. */
    public static void setAppId(String id) {
    }
}
