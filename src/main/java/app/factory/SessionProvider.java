/*
 * Produces a DealsViewModel. get resolves a coroutine scope, a DealsSyncManager and a
 * DealsController, and provide hands them to DealsComponentFactory.createActiveDealsHolder.
 */
package app.factory;

import app.deals.DealsViewModel;
import deals.DealsController;
import app.deals2.DealsSyncManager;
import kotlinx.coroutines.CoroutineScope;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SessionProvider implements Factory<DealsViewModel> {
  private final Provider<CoroutineScope> client;

  private final Provider<DealsSyncManager> account;

  private final Provider<DealsController> config;

  private SessionProvider(Provider<CoroutineScope> client, Provider<DealsSyncManager> account,
      Provider<DealsController> config) {
    this.client = client;
    this.account = account;
    this.config = config;
  }

  @Override
  public DealsViewModel get() {
    // The providers are asked again on every call, so each get may yield a new view model unless
    // the providers or the factory method reuse one.
    return provide(client.get(), account.get(), config.get());
  }

  public static SessionProvider create(Provider<CoroutineScope> client,
      Provider<DealsSyncManager> account, Provider<DealsController> config) {
    return new SessionProvider(client, account, config);
  }

  public static DealsViewModel provide(CoroutineScope client, DealsSyncManager account,
      DealsController config) {
    // checkNotNull makes a null factory result fail at once with a NullPointerException.
    return Preconditions.checkNotNull(DealsComponentFactory.INSTANCE.createActiveDealsHolder(client, account, config));
  }
}
