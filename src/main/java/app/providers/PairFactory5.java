/*
 * Wraps a socket-connection provider and an ApiServices provider. Each get() reads both, in that
 * order, and passes them to RiskFreeTradesFactory. The factory stores no repository between calls,
 * so each call yields whatever RiskFreeTradesFactory returns for those values.
 */
package app.providers;

import network.ApiServices;
import app.bonus.view.ActiveRiskFreeTradesRepository;
import app.phoenix.socket.PhoenixSocketConnection;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies the risk-free trades repository from a socket connection and an ApiServices.
 */
public final class PairFactory5 implements Factory<ActiveRiskFreeTradesRepository> {
  private final Provider<PhoenixSocketConnection> firstProvider;

  private final Provider<ApiServices> secondProvider;

  private PairFactory5(Provider<PhoenixSocketConnection> firstProvider,
      Provider<ApiServices> secondProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  @Override
  public ActiveRiskFreeTradesRepository get() {
    return providePair(firstProvider.get(), secondProvider.get());
  }

  public static PairFactory5 create(Provider<PhoenixSocketConnection> firstProvider,
      Provider<ApiServices> secondProvider) {
    return new PairFactory5(firstProvider, secondProvider);
  }

  /**
   * Static entry point for callers that already hold both dependencies. It forwards them
   * positionally and throws NullPointerException if the repository comes back null.
   */
  public static ActiveRiskFreeTradesRepository providePair(PhoenixSocketConnection firstArg,
      ApiServices secondArg) {
    return Preconditions.checkNotNull(RiskFreeTradesFactory.INSTANCE.createRiskFreeTradesRepository(firstArg, secondArg));
  }
}
