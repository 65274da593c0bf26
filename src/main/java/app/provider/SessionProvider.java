/*
 * Builds a QuoteSubscription from an AppSocketClient and a SocketRequestBuilder, the type
 * ChannelProvider supplies, by calling SocketFactory.INSTANCE.createSocketRequestClient.
 */
package app.provider;

import static dagger.internal.Preconditions.checkNotNull;

import app.socket.AppSocketClient;
import app.socket.QuoteSubscription;
import app.socket.SocketRequestBuilder;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SessionProvider implements Factory<QuoteSubscription> {
  private final Provider<AppSocketClient> sourceProvider;

  private final Provider<SocketRequestBuilder> factoryProvider;

  private SessionProvider(Provider<AppSocketClient> sourceProvider, Provider<SocketRequestBuilder> factoryProvider) {
    this.sourceProvider = sourceProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public QuoteSubscription get() {
    // Both inputs are resolved afresh on each call, the client first.
    return provide(sourceProvider.get(), factoryProvider.get());
  }

  public static SessionProvider create(Provider<AppSocketClient> sourceProvider, Provider<SocketRequestBuilder> factoryProvider) {
    return new SessionProvider(sourceProvider, factoryProvider);
  }

  public static QuoteSubscription provide(AppSocketClient source, SocketRequestBuilder factory) {
    // A null result from the factory is rejected with a NullPointerException rather than returned.
    return checkNotNull(SocketFactory.INSTANCE.createSocketRequestClient(source, factory));
  }
}
