/*
 * Supplies a SocketConnectionsProvider by calling createSocketClient on an AppProviders instance
 * with a QuoteSubscription and a PhoenixSocketConnection. The AppProviders source is held directly
 * rather than through a Provider, so every get uses the same instance, while the other two values
 * are requested again from their providers.
 */
package app.providers;

import app.connections.SocketConnectionsProvider;
import app.phoenix.socket.PhoenixSocketConnection;
import app.socket.QuoteSubscription;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PairedServiceFactory implements Factory<SocketConnectionsProvider> {
  /**
   * This module instance is passed in by create. provide calls createSocketClient on it, so a null
   * source makes get fail.
   */
  private final AppProviders source;

  private final Provider<QuoteSubscription> firstProvider;

  private final Provider<PhoenixSocketConnection> secondProvider;

  private PairedServiceFactory(AppProviders source, Provider<QuoteSubscription> firstProvider, Provider<PhoenixSocketConnection> secondProvider) {
    this.source = source;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  @Override
  public SocketConnectionsProvider get() {
    return provide(source, firstProvider.get(), secondProvider.get());
  }

  public static PairedServiceFactory create(AppProviders source, Provider<QuoteSubscription> firstProvider, Provider<PhoenixSocketConnection> secondProvider) {
    return new PairedServiceFactory(source, firstProvider, secondProvider);
  }

  public static SocketConnectionsProvider provide(AppProviders instance, QuoteSubscription quoteSubscription, PhoenixSocketConnection phoenixSocketConnection) {
    // A null client from createSocketClient is turned into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.createSocketClient(quoteSubscription, phoenixSocketConnection));
  }
}
