/*
 * Supplies a BonusClaimUseCase built by AssetTabItem.INSTANCE.provideCouponsPresenter from a
 * CouponsViewModel and a TournamentPresentsViewModel. create stores the two providers, and get
 * resolves both and routes them through the static provideDataSource.
 */
package app.di6;

import app.bonus3.BonusClaimUseCase;
import app.coupons.CouponsViewModel;
import app.tournament.presents.TournamentPresentsViewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DataSourceFactory implements Factory<BonusClaimUseCase> {
  private final Provider<CouponsViewModel> firstProvider;
  private final Provider<TournamentPresentsViewModel> secondProvider;

  private DataSourceFactory(Provider<CouponsViewModel> firstProvider, Provider<TournamentPresentsViewModel> secondProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  public static DataSourceFactory create(Provider<CouponsViewModel> firstProvider, Provider<TournamentPresentsViewModel> secondProvider) {
    return new DataSourceFactory(firstProvider, secondProvider);
  }

  /**
   * Static entry for callers with both view models already resolved. A null from the module method
   * makes checkNotNull throw NullPointerException rather than returning null.
   */
  public static BonusClaimUseCase provideDataSource(CouponsViewModel couponsManager, TournamentPresentsViewModel repository) {
    return Preconditions.checkNotNull(AssetTabItem.INSTANCE.provideCouponsPresenter(couponsManager, repository));
  }

  @Override
  public BonusClaimUseCase get() {
    // Both providers are queried on every call, coupons view model first.
    return provideDataSource(this.firstProvider.get(), this.secondProvider.get());
  }
}
