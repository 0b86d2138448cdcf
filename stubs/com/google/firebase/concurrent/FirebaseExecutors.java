// Stand-in for Firebase Remote Config (not served here): a small working replacement. Defaults come from the
// app's XML; fetch reads the server's template from the local JSON file that the system property
// "remoteconfig.template" names, and fails as when offline without one; activate makes the fetched values active.
package com.google.firebase.concurrent;

import java.util.concurrent.Executor;

public class FirebaseExecutors {
    /** Runs each command on the calling thread. */
    public static Executor directExecutor() {
        return Runnable::run;
    }
}
