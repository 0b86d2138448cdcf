/*
 * Closing the component closes the store from its DaggerTransportRuntimeComponent storeProvider,
 * so close works only on that subclass.
 */
package app.transport;

import java.io.Closeable;
import java.io.IOException;

import persistence.ClosableStore;

public abstract class TransportRuntimeComponent implements Closeable {
    @Override // java.io.Closeable
    public void close() throws IOException {
        ((ClosableStore) ((DaggerTransportRuntimeComponent) this).storeProvider.get()).close();
    }
}
