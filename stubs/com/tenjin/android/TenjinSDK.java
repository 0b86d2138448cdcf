// Stand-in for Tenjin (not served here): a measurement service; events are queued, nothing is sent.
package com.tenjin.android;

import android.content.Context;

import tenjinqueue.EventQueue;

public class TenjinSDK {
    /** The shared instance. */
    public static TenjinSDK v;
    public final Context e;
    public EventQueue k_3;

    public TenjinSDK(Context context, String apiKey, Object sharedSecret, Object appStore) {
        this.e = context.getApplicationContext();
    }

    /** Starts the session; nothing is sent. */
    public void n() {
    }
}
