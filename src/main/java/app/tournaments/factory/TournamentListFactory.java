/*
 * Supplies a TournamentFetcher to Dagger. get resolves a TournamentStatusTracker from its provider
 * and passes it to the static provide, which calls
 * TournamentsModule.INSTANCE.provideTournamentsAvailabilityConfig. The static provide can also be
 * called directly with a tracker that is already built.
 */
package app.tournaments.factory;

import com.mimenex.trading.modules.tournaments.TournamentFetcher;
import com.mimenex.trading.modules.tournaments.TournamentStatusTracker;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * TournamentListFactory creates instances of TournamentFetcher
 * from a TournamentStatusTracker.
 */
public final class TournamentListFactory implements Factory<TournamentFetcher> {
  private final Provider<TournamentStatusTracker> provider;

  private TournamentListFactory(Provider<TournamentStatusTracker> provider) {
    this.provider = provider;
  }

  public static TournamentListFactory create(
      Provider<TournamentStatusTracker> provider) {
    return new TournamentListFactory(provider);
  }

  public static TournamentFetcher provide(TournamentStatusTracker viewModel) {
    // Goes through TournamentsModule.INSTANCE. A null return throws NullPointerException instead
    // of being injected.
    return Preconditions.checkNotNullFromProvides(TournamentsModule.INSTANCE.provideTournamentsAvailabilityConfig(viewModel));
  }

  @Override
  public TournamentFetcher get() {
    // The tracker is fetched from the provider on every get call, so whether fetchers share one
    // tracker depends on how that provider is scoped.
    return provide(provider.get());
  }
}
