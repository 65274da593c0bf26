/*
 * Dagger factory for CurrencyPickerViewModel: get resolves a CoroutineScope and a
 * ConfigRepositories from its two providers, then newInstance passes them to
 * UseCaseModule.provideCurrencyUseCase. The providers are queried only inside get, so both
 * dependencies are resolved at each request rather than when the factory is created.
 */
package app.providers;

import app.auth.ConfigRepositories;
import kotlinx.coroutines.CoroutineScope;
import mitaTec.CurrencyPickerViewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class BinaryValueProvider implements Factory<CurrencyPickerViewModel> {
  private final Provider<CoroutineScope> androidMainScopeProvider;

  private final Provider<ConfigRepositories> configLoaderProvider;

  private BinaryValueProvider(Provider<CoroutineScope> androidMainScopeProvider,
      Provider<ConfigRepositories> configLoaderProvider) {
    this.androidMainScopeProvider = androidMainScopeProvider;
    this.configLoaderProvider = configLoaderProvider;
  }

  @Override
  public CurrencyPickerViewModel get() {
    return newInstance(androidMainScopeProvider.get(), configLoaderProvider.get());
  }

  public static BinaryValueProvider create(Provider<CoroutineScope> androidMainScopeProvider,
      Provider<ConfigRepositories> configLoaderProvider) {
    return new BinaryValueProvider(androidMainScopeProvider, configLoaderProvider);
  }

  public static CurrencyPickerViewModel newInstance(CoroutineScope androidMainScope,
      ConfigRepositories configLoader) {
    // A null from provideCurrencyUseCase fails here with NullPointerException; the scope and
    // config are passed on unchanged.
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideCurrencyUseCase(androidMainScope, configLoader));
  }
}
