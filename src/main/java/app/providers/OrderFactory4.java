package app.providers;

import app.auth.ConfigLoader;
import app.currency.CurrencyManager;
import kotlinx.coroutines.CoroutineScope;
import app.phoenix.socket.PhoenixSocketConnection;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Fields pair with types by position, not by name: userProvider supplies the CoroutineScope,
 * priceProvider the PhoenixSocketConnection, and sessionProvider the ConfigLoader.
 */
public final class OrderFactory4 implements Factory<CurrencyManager> {
  private final Provider<CoroutineScope> userProvider;

  private final Provider<PhoenixSocketConnection> priceProvider;

  private final Provider<ConfigLoader> sessionProvider;

  private OrderFactory4(Provider<CoroutineScope> userProvider,
                        Provider<PhoenixSocketConnection> priceProvider,
                        Provider<ConfigLoader> sessionProvider) {
    this.userProvider = userProvider;
    this.priceProvider = priceProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public CurrencyManager get() {
    // Arguments resolve left to right, so the CoroutineScope is obtained first, then the socket
    // connection, then the config loader.
    return provideOrder(userProvider.get(), priceProvider.get(), sessionProvider.get());
  }

  public static OrderFactory4 create(Provider<CoroutineScope> userProvider,
                                     Provider<PhoenixSocketConnection> priceProvider, Provider<ConfigLoader> sessionProvider) {
    return new OrderFactory4(userProvider, priceProvider, sessionProvider);
  }

  public static CurrencyManager provideOrder(CoroutineScope scope,
                                             PhoenixSocketConnection connection, ConfigLoader loader) {
    // A null CurrencyManager from provideCurrencyManager throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(CurrencyModuleKt.provideCurrencyManager(scope, connection, loader));
  }
}
