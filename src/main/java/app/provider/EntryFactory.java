/*
 * Dagger factory for PhoenixSocketConnection: on each get() it takes a CoroutineScope, a
 * PhoenixWebSocketClient and a SocketRequestBuilder from its providers and passes them, in that
 * order, to provide. provide delegates to SocketFactory.INSTANCE.createPhoenixSocketConnection and
 * rejects a null result.
 */
package app.provider;

import kotlinx.coroutines.CoroutineScope;
import app.phoenix.socket.PhoenixSocketConnection;
import app.phoenix.socket.PhoenixWebSocketClient;
import app.socket.SocketRequestBuilder;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class EntryFactory implements Factory<PhoenixSocketConnection> {
    private final Provider<CoroutineScope> scopeProvider;

    private final Provider<PhoenixWebSocketClient> phoenixWebSocketClientProvider;

    private final Provider<SocketRequestBuilder> socketRequestBuilderProvider;

    private EntryFactory(Provider<CoroutineScope> scopeProvider, Provider<PhoenixWebSocketClient> phoenixWebSocketClientProvider, Provider<SocketRequestBuilder> socketRequestBuilderProvider) {
        this.scopeProvider = scopeProvider;
        this.phoenixWebSocketClientProvider = phoenixWebSocketClientProvider;
        this.socketRequestBuilderProvider = socketRequestBuilderProvider;
    }

    /**
     * Only way to build an instance; the three providers are stored as given and not read until
     * get() is called.
     */
    public static EntryFactory create(Provider<CoroutineScope> scopeProvider, Provider<PhoenixWebSocketClient> phoenixWebSocketClientProvider, Provider<SocketRequestBuilder> socketRequestBuilderProvider) {
        return new EntryFactory(scopeProvider, phoenixWebSocketClientProvider, socketRequestBuilderProvider);
    }

    public static PhoenixSocketConnection provide(CoroutineScope scope, PhoenixWebSocketClient phoenixWebSocketClient, SocketRequestBuilder socketRequestBuilder) {
        // Preconditions.checkNotNull throws NullPointerException when the factory method returns
        // null, so callers of provide or get never receive null.
        return Preconditions.checkNotNull(SocketFactory.INSTANCE.createPhoenixSocketConnection(scope, phoenixWebSocketClient, socketRequestBuilder));
    }

    @Override
    public PhoenixSocketConnection get() {
        // No caching: each call reads all three providers again and runs provide anew.
        return provide(this.scopeProvider.get(), this.phoenixWebSocketClientProvider.get(), this.socketRequestBuilderProvider.get());
    }
}
