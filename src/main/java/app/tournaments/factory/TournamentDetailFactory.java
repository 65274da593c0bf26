/*
 * Supplies a TournamentSelector to Dagger by resolving a TournamentsLoader from its provider and
 * handing it to TournamentsPresentationModule.INSTANCE.provideTournamentsLoadingState. create
 * wraps the provider, and get does the lookup on each call.
 */
package app.tournaments.factory;

import app.tournament.TournamentSelector;
import app.tournament4.TournamentsLoader;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * TournamentDetailFactory creates instances of TournamentSelector
 * from the tournament API.
 */
public final class TournamentDetailFactory implements Factory<TournamentSelector> {
  /**
   * Only the TournamentsLoader is needed to build the selector.
   */
  private final Provider<TournamentsLoader> provider;

  private TournamentDetailFactory(Provider<TournamentsLoader> provider) {
    this.provider = provider;
  }

  public static TournamentDetailFactory create(
      Provider<TournamentsLoader> provider) {
    return new TournamentDetailFactory(provider);
  }

  public static TournamentSelector provide(TournamentsLoader repository) {
    // checkNotNullFromProvides turns a null from the module into a NullPointerException, so no
    // null selector is injected.
    return Preconditions.checkNotNullFromProvides(TournamentsPresentationModule.INSTANCE.provideTournamentsLoadingState(repository));
  }

  @Override
  public TournamentSelector get() {
    return provide(provider.get());
  }
}
