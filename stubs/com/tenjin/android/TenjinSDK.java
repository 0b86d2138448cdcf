// Stand-in for Tenjin (not served here): a measurement service; events are queued, nothing is sent.
package com.tenjin.android;

import android.content.Context;

import tenjinqueue.EventQueue;

/**
 * connect is empty here; the real SDK reports the session.
 */
public class TenjinSDK {
    /** The shared instance. */
    public static TenjinSDK instance;
    public final Context context;
    public EventQueue eventQueue;

    public TenjinSDK(Context context, String apiKey, Object sharedSecret, Object appStore) {
        this.context = context.getApplicationContext();
    }

    /** Starts the session; nothing is sent. */
    public void connect() {
    }
}
