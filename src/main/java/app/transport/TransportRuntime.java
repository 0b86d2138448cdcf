/*
 * Builds the runtime from two clocks, an event store and a scheduler, and keeps one process-wide
 * component that hands out the runtime. initialize must be called before getInstance, which
 * otherwise throws IllegalStateException.
 */
package app.transport;

import android.content.Context;

import java.util.Objects;

import scheduling.WorkInitializer;
import scheduling.WorkInitializerTask;
import scheduling.WorkScheduler;
import store.EventStore;
import timing.Clock;

public class TransportRuntime implements TransportInternal {
    /**
     * Volatile so that the unlocked check in initialize and the read in getInstance see a fully
     * built component.
     */
    public static volatile TransportRuntimeComponent instance = null;
    public final EventStore eventStore;
    public final WorkScheduler scheduler;
    public final Clock uptimeClock;
    public final Clock wallClock;

    public TransportRuntime(Clock wallClock, Clock uptimeClock, EventStore eventStore, WorkScheduler workScheduler, WorkInitializer workInitializer) {
        this.wallClock = wallClock;
        this.uptimeClock = uptimeClock;
        this.eventStore = eventStore;
        this.scheduler = workScheduler;
        // Each construction queues a WorkInitializerTask on the initializer's executor.
        workInitializer.executor.execute(new WorkInitializerTask(workInitializer));
    }

    public static void initialize(Context applicationContext) {
        if (instance == null) {
            Class<TransportRuntime> cls = TransportRuntime.class;
            synchronized (cls) {
                // Rechecked under the class lock so that concurrent first calls build only one
                // component; later calls, even with another context, do nothing.
                if (instance == null) {
                    Objects.requireNonNull(applicationContext);
                    instance = new DaggerTransportRuntimeComponent(applicationContext, null);
                }
            }
        }
    }

    public static TransportRuntime getInstance() {
        TransportRuntimeComponent localRef = instance;
        if (localRef != null) {
            return ((DaggerTransportRuntimeComponent) localRef).runtimeProvider.get();
        }
        throw new IllegalStateException("Not initialized!");
    }
}
