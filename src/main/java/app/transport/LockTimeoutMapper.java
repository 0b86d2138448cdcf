/*
 * Lock-timeout handler whose apply never returns: it always throws a SynchronizationException with
 * the received object, cast to Throwable, as its cause. Both static instances behave the same.
 */
package app.transport;

import com.google.android.datatransport.runtime.synchronization.SynchronizationException;

import logging.Logger;
import persistence.SynchronizationGuard;

public final class LockTimeoutMapper implements SynchronizationGuard.LockTimeoutHandler {
    public static final LockTimeoutMapper INSTANCE = new LockTimeoutMapper();
    public static final LockTimeoutMapper ALTERNATE_INSTANCE = new LockTimeoutMapper();

    public LockTimeoutMapper() {
    }

    @Override
    public final Object apply(Object obj) {
        Logger logger = SynchronizationGuard.LOGGER;
        throw new SynchronizationException("Timed out while trying to acquire the lock.", (Throwable) obj);
    }
}
