// Stand-in for Google Play services location (not on this machine): a device service; it hands the
// platform LocationManager's fixes to the listener.
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import playservices.ConnectionStatus;

/** A client that connects at once and then tells its connection callbacks on the main thread. */
public class GoogleApiClient {
    public final Context context;
    public final b_2 callbacks;
    public boolean connected;

    GoogleApiClient(a_2 builder) {
        this.context = builder.context;
        this.callbacks = builder.callbacks;
    }

    public void connect() {
        if (connected) {
            return;
        }
        connected = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (connected && callbacks != null) {
                callbacks.u0(null);
            }
        });
    }

    public void disconnect() {
        connected = false;
    }

    /** Whether the client is connected. */
    public boolean h() {
        return connected;
    }

    /** Executes a call on the connected client. */
    public void b(Runnable call) {
        call.run();
    }

    /** Connection callbacks: u0 when connected, C when suspended. */
    public interface b_2 {
        void u0(Bundle connectionHint);

        void C(int cause);
    }

    /** Told when the connection fails. */
    public interface c_2 {
        void q0(ConnectionStatus result);
    }

    /** The builder. */
    public static class a_2 {
        public final Context context;
        public b_2 callbacks;

        public a_2(Context context) {
            this.context = context;
        }

        public a_2 a(com.google.android.gms.common.api.a_2 api) {
            return this;
        }

        public a_2 b(b_2 callbacks) {
            this.callbacks = callbacks;
            return this;
        }

        public a_2 c(c_2 listener) {
            return this;
        }

        public GoogleApiClient d() {
            return new GoogleApiClient(this);
        }
    }
}
