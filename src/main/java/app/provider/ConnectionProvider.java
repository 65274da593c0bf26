/*
 * Wires the MtlsWebSocketClient binding: get() resolves a CoroutineScope and a credentials
 * provider and hands both to SocketFactory.INSTANCE.createWebSocketWrapper. The client it yields
 * is the type PhoenixWebSocketClientProvider takes as input.
 */
package app.provider;

import static dagger.internal.Preconditions.checkNotNull;

import kotlinx.coroutines.CoroutineScope;
import app.mtls.MtlsSocketCredentialsProvider;
import app.socket.mtls.MtlsWebSocketClient;
import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Produces an MtlsWebSocketClient from an CoroutineScope and an MtlsSocketCredentialsProvider.
 */
public final class ConnectionProvider implements Factory<MtlsWebSocketClient> {
  private final Provider<CoroutineScope> converterProvider;

  private final Provider<MtlsSocketCredentialsProvider> sourceProvider;

  private ConnectionProvider(Provider<CoroutineScope> converterProvider, Provider<MtlsSocketCredentialsProvider> sourceProvider) {
    this.converterProvider = converterProvider;
    this.sourceProvider = sourceProvider;
  }

  @Override
  public MtlsWebSocketClient get() {
    // Each call asks both providers again, the scope first and then the credentials.
    return provide(converterProvider.get(), sourceProvider.get());
  }

  public static ConnectionProvider create(Provider<CoroutineScope> converterProvider, Provider<MtlsSocketCredentialsProvider> sourceProvider) {
    return new ConnectionProvider(converterProvider, sourceProvider);
  }

  public static MtlsWebSocketClient provide(CoroutineScope converter, MtlsSocketCredentialsProvider source) {
    // A null from createWebSocketWrapper fails here with a NullPointerException instead of being
    // returned.
    return checkNotNull(SocketFactory.INSTANCE.createWebSocketWrapper(converter, source));
  }
}
