package app.providers;

import app.providers.ApiServiceProvider;
import app.auth2.TwoFactorAuthRepository;

/**
 * Supplies the two-factor auth repository from the API service provider.
 */
public final class DelegateProvider implements ProviderUtils.Factory2<TwoFactorAuthRepository> {
  private final ProviderUtils.Provider<ApiServiceProvider> apiServiceProvider;

  private DelegateProvider(ProviderUtils.Provider<ApiServiceProvider> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static DelegateProvider create(ProviderUtils.Provider<ApiServiceProvider> apiServiceProvider) {
    return new DelegateProvider(apiServiceProvider);
  }

  /**
   * The module result goes through checkNotNull before it is returned.
   */
  public static TwoFactorAuthRepository provideDelegate(
      ApiServiceProvider apiServiceProvider) {
    return ProviderUtils.Preconditions.checkNotNull(UseCaseFactory.INSTANCE.createApiService(apiServiceProvider));
  }

  /**
   * The API service provider is resolved again each call; no repository is kept here.
   */
  @Override
  public TwoFactorAuthRepository get() {
    return provideDelegate(apiServiceProvider.get());
  }
}
