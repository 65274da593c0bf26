/*
 * Builds the AuthInterceptor from a TokenManager and a CacheResetErrors handed to
 * ProvidersModule.provideAuthInterceptor. get() resolves the TokenManager eagerly, while
 * CacheResetErrors is passed wrapped as a Lazy.
 */
package app.providers;

import app.network3.AuthInterceptor;
import auth.token2.TokenManager;
import app.cache.CacheResetErrors;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.Lazy;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PairProviderFactory implements Factory<AuthInterceptor> {
  private final Provider<TokenManager> ifcProvider;

  private final Provider<CacheResetErrors> secondaryservice2Provider;

  private PairProviderFactory(Provider<TokenManager> ifcProvider,
      Provider<CacheResetErrors> secondaryservice2Provider) {
    this.ifcProvider = ifcProvider;
    this.secondaryservice2Provider = secondaryservice2Provider;
  }

  public static PairProviderFactory create(Provider<TokenManager> ifcProvider,
      Provider<CacheResetErrors> secondaryservice2Provider) {
    return new PairProviderFactory(ifcProvider, secondaryservice2Provider);
  }

  /**
   * This method takes a Lazy rather than a Provider, so direct callers must do the wrapping
   * themselves, as get() does.
   */
  public static AuthInterceptor provideAssociation(TokenManager ifc, Lazy<CacheResetErrors> secondaryservice2) {
    return Preconditions.checkNotNullFromProvides(ProvidersModule.provideAuthInterceptor(ifc, secondaryservice2));
  }

  @Override
  public AuthInterceptor get() {
    // DoubleCheck.lazy defers resolving CacheResetErrors until the interceptor first calls get()
    // on the Lazy, and then keeps that instance. Each factory get() creates a fresh Lazy around
    // the same provider.
    return provideAssociation(ifcProvider.get(), DoubleCheck.lazy(secondaryservice2Provider));
  }
}
