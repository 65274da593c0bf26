/*
 * Supplies a RebuyBannerController to Dagger by combining a TournamentBalanceController with a
 * BannerQueue through TournamentsModule.INSTANCE.provideTournamentBanner. create stores the two
 * providers. get resolves both on each call, the balance controller first, then passes them to the
 * static combine.
 */
package app.tournaments.factory;

import app.tournament.balance.TournamentBalanceController;
import app.tournament.rebuy.RebuyBannerController;
import BraneVo.BannerQueue;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class TournamentPairFactory implements Factory<RebuyBannerController> {
  private final Provider<TournamentBalanceController> firstProvider;

  private final Provider<BannerQueue> secondProvider;

  private TournamentPairFactory(Provider<TournamentBalanceController> firstProvider,
      Provider<BannerQueue> secondProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  public static TournamentPairFactory create(
      Provider<TournamentBalanceController> firstProvider,
      Provider<BannerQueue> secondProvider) {
    return new TournamentPairFactory(firstProvider, secondProvider);
  }

  public static RebuyBannerController combine(TournamentBalanceController tournamentBalanceController,
      BannerQueue bannerQueue) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so a
    // missing banner controller fails at injection time.
    return Preconditions.checkNotNullFromProvides(TournamentsModule.INSTANCE.provideTournamentBanner(tournamentBalanceController, bannerQueue));
  }

  @Override
  public RebuyBannerController get() {
    return combine(firstProvider.get(), secondProvider.get());
  }
}
