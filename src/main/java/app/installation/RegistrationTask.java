/*
 * Runs one update pass for a persisted installation entry. It reads the entry under the static
 * monitor a_2.m plus a cross-process lock file, derives an updated entry through j or c, and
 * writes it back under the same two locks. It then notifies listeners in k if the entry's c()
 * value changed, keeps b from a j()-true entry, and reports the outcome through k (errors) or l
 * (success). Neither lock is held while j or c runs.
 */
package app.installation;

import android.text.TextUtils;

import com.google.android.gms.internal.ads.fw;
import com.google.firebase.installations.FirebaseInstallationsException;
import com.google.firebase.installations.local.PersistedInstallation;

import d7.e_2;

import java.io.IOException;

public final class RegistrationTask implements Runnable {
    public final com.google.firebase.installations.a_2 installation;
    public final boolean forceRefresh;

    public RegistrationTask(com.google.firebase.installations.a_2 installation, boolean forceRefresh) {
        this.installation = installation;
        this.forceRefresh = forceRefresh;
    }

    @Override
    public final void run() {
        com.google.firebase.installations.a_2 installation = this.installation;
        boolean forceRefresh = this.forceRefresh;
        com.google.firebase.installations.local.b_2 entry;
        com.google.firebase.installations.local.b_2 updatedEntry;

        // The monitor serialises threads of this process and the file lock serialises other
        // processes; if no file lock is obtained (null), only the monitor guards the read.
        synchronized (com.google.firebase.installations.a_2.m) {
            e_2 firebaseApp = installation.a_5;
            firebaseApp.a();
            fw processLock = fw.a(firebaseApp.a, "generatefid.lock");
            try {
                entry = installation.c.c();
            } finally {
                if (processLock != null) {
                    processLock.b();
                }
            }
        }

        try {
            // Entries with h() true or UNREGISTERED status always go through j. Any other entry
            // goes through c only when forceRefresh is set or the expiry checker reports it
            // expired.
            if (entry.h() || entry.f() == PersistedInstallation.RegistrationStatus.UNREGISTERED) {
                updatedEntry = installation.j(entry);
            } else {
                if (forceRefresh || installation.d.isExpired(entry)) {
                    updatedEntry = installation.c(entry);
                } else {
                    // Nothing to do, so nothing is written and no callback or listener is called.
                    return;
                }
            }
            // The write-back takes the same two locks as the read, so another reader never sees a
            // partly written entry.
            synchronized (com.google.firebase.installations.a_2.m) {
                e_2 firebaseApp = installation.a_5;
                firebaseApp.a();
                fw processLock = fw.a(firebaseApp.a, "generatefid.lock");
                try {
                    installation.c.b(updatedEntry);
                } finally {
                    if (processLock != null) {
                        processLock.b();
                    }
                }
            }
            synchronized (installation) {
                // Listeners fire only when the c() value differs between old and new entry;
                // TextUtils.equals treats two nulls as equal, so null to null fires nothing.
                if (installation.k.size() != 0 && !TextUtils.equals(entry.c(), updatedEntry.c())) {
                    for (w7.a_2 listener : installation.k) {
                        listener.a(updatedEntry.c());
                    }
                }
            }
            boolean registered = updatedEntry.j();
            if (registered) {
                synchronized (installation) {
                    // The cast assumes a j()-true entry is of the concrete local.a_2 type.
                    installation.j = ((com.google.firebase.installations.local.a_2) updatedEntry).b;
                }
            }
            // h() is checked before i(), so an entry with both set reports the configuration
            // error; only when neither holds does l receive the entry.
            if (updatedEntry.h()) {
                this.installation.k(new FirebaseInstallationsException(FirebaseInstallationsException.Status.BAD_CONFIG));
            } else if (updatedEntry.i()) {
                this.installation.k(new IOException("Installation ID could not be validated with the Firebase servers (maybe it was deleted). Firebase Installations will need to create a new Installation ID and auth token. Please retry your last request."));
            } else {
                this.installation.l(updatedEntry);
            }
        } catch (FirebaseInstallationsException exception) {
            // Exceptions thrown by j or c skip the write-back and the listeners and go straight to
            // k.
            this.installation.k(exception);
        }
    }
}
