package app.factory;

import app.network.ApiServices;

/**
 * Produces a HistoryDealsLoader with an unspecified type argument. Callers cannot assume which
 * item type it loads.
 */
public final class ValueProviderFactory implements ProviderUtils.Factory2<HistoryDealsLoader<?>> {
  private final ProviderUtils.Provider<AccountManager> sessionProvider;
  private final ProviderUtils.Provider<ApiServices> keyProvider;

  private ValueProviderFactory(ProviderUtils.Provider<AccountManager> sessionProvider, ProviderUtils.Provider<ApiServices> keyProvider) {
    this.sessionProvider = sessionProvider;
    this.keyProvider = keyProvider;
  }

  public static ValueProviderFactory create(ProviderUtils.Provider<AccountManager> sessionProvider, ProviderUtils.Provider<ApiServices> keyProvider) {
    return new ValueProviderFactory(sessionProvider, keyProvider);
  }

  /**
   * Built by createAccountTypeFlow on DealsComponentFactory.instance. The result passes
   * checkNotNull before being returned.
   */
  public static HistoryDealsLoader<?> provide(AccountManager sessionProvider, ApiServices keyProvider) {
    return ProviderUtils.Preconditions.checkNotNull(DealsComponentFactory.instance.createAccountTypeFlow(sessionProvider, keyProvider));
  }

  @Override
  public HistoryDealsLoader<?> get() {
    // Both providers are resolved on every call. No loader is kept between calls.
    return provide(sessionProvider.get(), keyProvider.get());
  }
}
