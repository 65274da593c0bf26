/*
 * Supplies a HistoryDealsLoader of unspecified element type to Dagger, built by
 * DealsComponentFactory.INSTANCE.createAccountTypeFlow from an AccountManager and ApiServices.
 */
package app.factory;

import network.ApiServices;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import RenbeTo.AccountManager;
import MelbeBex.HistoryDealsLoader;

/**
 * Holds providers rather than values, so the AccountManager and ApiServices are looked up on each
 * get call, not at construction.
 */
public final class ValueProviderFactory implements Factory<HistoryDealsLoader<?>> {
  private final Provider<AccountManager> sessionProvider;
  private final Provider<ApiServices> keyProvider;

  private ValueProviderFactory(Provider<AccountManager> sessionProvider, Provider<ApiServices> keyProvider) {
    this.sessionProvider = sessionProvider;
    this.keyProvider = keyProvider;
  }

  public static ValueProviderFactory create(Provider<AccountManager> sessionProvider, Provider<ApiServices> keyProvider) {
    return new ValueProviderFactory(sessionProvider, keyProvider);
  }

  /**
   * Rejects a null loader with NullPointerException, so injection sites never receive null.
   */
  public static HistoryDealsLoader<?> provide(AccountManager sessionProvider, ApiServices keyProvider) {
    return Preconditions.checkNotNull(DealsComponentFactory.INSTANCE.createAccountTypeFlow(sessionProvider, keyProvider));
  }

  @Override
  public HistoryDealsLoader<?> get() {
    return provide(sessionProvider.get(), keyProvider.get());
  }
}
