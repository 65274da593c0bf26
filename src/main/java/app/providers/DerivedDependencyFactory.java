/*
 * Supplies an ActiveBonusFetcher by pulling ApiServices from its provider and passing it to
 * BonusFactories.createBonusesLoader. The static provideDerived path lets callers hand in
 * ApiServices directly.
 */
package app.providers;

import app.bonus.view.ActiveBonusFetcher;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import network.ApiServices;

public final class DerivedDependencyFactory implements Factory<ActiveBonusFetcher> {
  private final Provider<ApiServices> provider;

  private DerivedDependencyFactory(Provider<ApiServices> provider) {
    this.provider = provider;
  }

  public static DerivedDependencyFactory create(
      Provider<ApiServices> provider) {
    return new DerivedDependencyFactory(provider);
  }

  public static ActiveBonusFetcher provideDerived(ApiServices apiServices) {
    return Preconditions.checkNotNull(BonusFactories.INSTANCE.createBonusesLoader(apiServices));
  }

  @Override
  public ActiveBonusFetcher get() {
    // A fresh ApiServices is pulled from the provider on every get, and a null loader fails with
    // NullPointerException.
    return provideDerived(provider.get());
  }
}
