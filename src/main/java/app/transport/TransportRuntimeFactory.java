/*
 * Provider that builds a new TransportRuntime from five stored providers on every get call. The
 * second constructor fills the same five slots from its arguments.
 */
package app.transport;

import com.google.android.gms.internal.ads.ex1;
import com.google.android.gms.internal.ads.v82;

import java.security.interfaces.ECPrivateKey;

import inject.Provider;
import keys.KeyTask;
import scheduling.WorkInitializer;
import scheduling.WorkScheduler;
import store.EventStore;
import timing.Clock;

public final class TransportRuntimeFactory implements Provider, ex1 {
    public final Object eventStoreProvider;
    public final Object initializerProvider;
    public final Object schedulerProvider;
    public final Object uptimeClockProvider;
    public final Object wallClockProvider;

    /**
     * Resolves the wall clock, uptime clock, event store, scheduler and initializer in that order.
     * Each field must hold a Provider, so this works only on instances built by the provider
     * constructor.
     */
    @Override
    public Object get() {
        Clock wallClock = (Clock) ((Provider) this.wallClockProvider).get();
        Clock uptimeClock = (Clock) ((Provider) this.uptimeClockProvider).get();
        EventStore eventStore = (EventStore) ((Provider) this.eventStoreProvider).get();
        WorkScheduler scheduler = (WorkScheduler) ((Provider) this.schedulerProvider).get();
        WorkInitializer initializer = (WorkInitializer) ((Provider) this.initializerProvider).get();
        return new TransportRuntime(wallClock, uptimeClock, eventStore, scheduler, initializer);
    }

    /**
     * Stores privateKey, data, label and source in the slots as they are; the uptime slot gets a
     * KeyTask built from privateKey.
     */
    public TransportRuntimeFactory(ECPrivateKey privateKey, byte[] data, String label, v82 source) {
        this.wallClockProvider = privateKey;
        this.uptimeClockProvider = new KeyTask(privateKey, 10);
        this.schedulerProvider = data;
        this.eventStoreProvider = label;
        this.initializerProvider = source;
    }

    public TransportRuntimeFactory(Provider wallClockProvider, Provider uptimeClockProvider, Provider eventStoreProvider, Provider schedulerProvider, Provider initializerProvider) {
        this.wallClockProvider = wallClockProvider;
        this.uptimeClockProvider = uptimeClockProvider;
        this.eventStoreProvider = eventStoreProvider;
        this.schedulerProvider = schedulerProvider;
        this.initializerProvider = initializerProvider;
    }
}
