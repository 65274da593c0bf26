package app.provider;

import static app.di.ProviderUtils.checkNotNull;

import app.di.Factory2;
import app.di.InstanceProvider;
import app.socket.AppSocketClient;
import app.socket.QuoteSubscription;
import app.socket.SocketRequestBuilder;

/**
 * Produces a QuoteSubscription from an AppSocketClient and a SocketRequestBuilder.
 */
public final class SessionProvider implements Factory2<QuoteSubscription> {
  private final InstanceProvider<AppSocketClient> sourceProvider;

  private final InstanceProvider<SocketRequestBuilder> factoryProvider;

  private SessionProvider(InstanceProvider<AppSocketClient> sourceProvider, InstanceProvider<SocketRequestBuilder> factoryProvider) {
    this.sourceProvider = sourceProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public QuoteSubscription get() {
    // Each call resolves the client before the request builder and asks the factory anew; no
    // instance is held.
    return provide(sourceProvider.get(), factoryProvider.get());
  }

  public static SessionProvider create(InstanceProvider<AppSocketClient> sourceProvider, InstanceProvider<SocketRequestBuilder> factoryProvider) {
    return new SessionProvider(sourceProvider, factoryProvider);
  }

  /**
   * Static so a caller already holding both instances can build without the providers.
   */
  public static QuoteSubscription provide(AppSocketClient source, SocketRequestBuilder factory) {
    return checkNotNull(SocketFactory.INSTANCE.createSocketRequestClient(source, factory));
  }
}
