/*
 * Runnable that calls b(false) on the installation it was built with, so that call can be queued
 * on an executor.
 */
package app.installation;

public final class RefreshTokenTask implements Runnable {
    public final com.google.firebase.installations.a_2 installation;

    public RefreshTokenTask(com.google.firebase.installations.a_2 installation) {
        this.installation = installation;
    }

    @Override
    public final void run() {
        this.installation.b(false);
    }
}
