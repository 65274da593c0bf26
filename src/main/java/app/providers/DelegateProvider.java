/*
 * Supplies a TwoFactorAuthRepository to Dagger. get() resolves ApiServices from its provider, and
 * provideDelegate hands it to UseCaseFactory.createApiService.
 */
package app.providers;

import network.ApiServices;
import app.auth2.TwoFactorAuthRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DelegateProvider implements Factory<TwoFactorAuthRepository> {
  private final Provider<ApiServices> apiServiceProvider;

  private DelegateProvider(Provider<ApiServices> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static DelegateProvider create(Provider<ApiServices> apiServiceProvider) {
    return new DelegateProvider(apiServiceProvider);
  }

  public static TwoFactorAuthRepository provideDelegate(
      ApiServices apiServiceProvider) {
    // A null result from the factory method throws NullPointerException instead of reaching the
    // caller.
    return Preconditions.checkNotNull(UseCaseFactory.INSTANCE.createApiService(apiServiceProvider));
  }

  @Override
  public TwoFactorAuthRepository get() {
    // Resolves ApiServices again on every call, because nothing is cached here.
    return provideDelegate(apiServiceProvider.get());
  }
}
