/*
 * Assembles a DealsCoordinator from five values: a coroutine scope, a history fetcher, a deals
 * subscription, a deals controller and an account manager. get resolves each provider and forwards
 * the values to provide. provide delegates to DealsComponentFactory.createDealsHistoryController
 * and rejects a null result. The HistoryDealsFetcher it takes is the same type that
 * DealResponseProvider produces.
 */
package app.factory;

import RenbeTo.AccountManager;
import app.deals.DealsCoordinator;
import app.deals.DealsSubscription;
import app.deals.HistoryDealsFetcher;
import deals.DealsController;
import kotlinx.coroutines.CoroutineScope;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class RepositoryProvider implements Factory<DealsCoordinator> {
  private final Provider<CoroutineScope> client;

  private final Provider<HistoryDealsFetcher> dealSource;

  private final Provider<DealsSubscription> config;

  private final Provider<DealsController> settings;

  private final Provider<AccountManager> session;

  private RepositoryProvider(Provider<CoroutineScope> client,
      Provider<HistoryDealsFetcher> dealSource, Provider<DealsSubscription> config,
      Provider<DealsController> settings, Provider<AccountManager> session) {
    this.client = client;
    this.dealSource = dealSource;
    this.config = config;
    this.settings = settings;
    this.session = session;
  }

  @Override
  public DealsCoordinator get() {
    // All five providers are resolved on each call, so any reuse of instances is decided by the
    // providers, not here.
    return provide(client.get(), dealSource.get(), config.get(), settings.get(), session.get());
  }

  public static RepositoryProvider create(Provider<CoroutineScope> client,
      Provider<HistoryDealsFetcher> dealSource, Provider<DealsSubscription> config,
      Provider<DealsController> settings, Provider<AccountManager> session) {
    return new RepositoryProvider(client, dealSource, config, settings, session);
  }

  public static DealsCoordinator provide(CoroutineScope client, HistoryDealsFetcher dealSource,
      DealsSubscription config, DealsController settings, AccountManager session) {
    // A null from the factory method throws NullPointerException here and is never returned as the
    // coordinator.
    return Preconditions.checkNotNull(DealsComponentFactory.INSTANCE.createDealsHistoryController(client, dealSource, config, settings, session));
  }
}
