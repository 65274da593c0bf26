package app.providers;

import app.network.Network;
import app.bonus.view.Bonuses;

/**
 * Supplies the bonuses loader built by BonusFactories from the network ApiServices.
 */
public final class DerivedDependencyFactory implements ProviderUtils.Factory2<Bonuses.BonusesLoader> {
  private final ProviderUtils.Provider<Network.ApiServices> provider;

  private DerivedDependencyFactory(ProviderUtils.Provider<Network.ApiServices> provider) {
    this.provider = provider;
  }

  public static DerivedDependencyFactory create(
      ProviderUtils.Provider<Network.ApiServices> provider) {
    return new DerivedDependencyFactory(provider);
  }

  public static Bonuses.BonusesLoader provideDerived(Network.ApiServices apiServices) {
    return ProviderUtils.Preconditions.checkNotNull(BonusFactories.INSTANCE.createBonusesLoader(apiServices));
  }

  /**
   * Resolves ApiServices on every call and keeps no result of its own.
   */
  @Override
  public Bonuses.BonusesLoader get() {
    return provideDerived(provider.get());
  }
}
