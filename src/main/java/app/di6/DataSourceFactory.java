package app.di6;

import app.bonus3.BonusClaimUseCase;
import app.coupons.CouponsManager;
import app.tournament.presents.TournamentPresentsViewModel;

/**
 * Builds a BonusClaimUseCase from a CouponsManager and a TournamentPresentsViewModel. It caches
 * nothing, so each get() produces a new value from the module.
 */
public final class DataSourceFactory implements ProviderUtils.Factory2<BonusClaimUseCase> {
  private final ProviderUtils.Provider<CouponsManager> firstProvider;
  private final ProviderUtils.Provider<TournamentPresentsViewModel> secondProvider;

  private DataSourceFactory(ProviderUtils.Provider<CouponsManager> firstProvider, ProviderUtils.Provider<TournamentPresentsViewModel> secondProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  public static DataSourceFactory create(ProviderUtils.Provider<CouponsManager> firstProvider, ProviderUtils.Provider<TournamentPresentsViewModel> secondProvider) {
    return new DataSourceFactory(firstProvider, secondProvider);
  }

  /**
   * Static so callers that hold both dependencies can skip the factory. The result passes through
   * checkNotNull.
   */
  public static BonusClaimUseCase provideDataSource(CouponsManager couponsManager, TournamentPresentsViewModel repository) {
    return ProviderUtils.Preconditions.checkNotNull(AppDependencies.instance.provideCouponsPresenter(couponsManager, repository));
  }

  @Override
  public BonusClaimUseCase get() {
    // Both providers are queried again on every call, first before second.
    return provideDataSource(this.firstProvider.get(), this.secondProvider.get());
  }
}
