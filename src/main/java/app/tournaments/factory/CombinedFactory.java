/*
 * Produces a TournamentPresentsViewModel by passing a TournamentPresentRepository and a
 * TournamentPresentItemFactory to TournamentsPresentationModule.provideTournamentPresentUseCase.
 * AnalyticsContextFactory in this package yields that item factory type. When the two are wired
 * together, the Context and MoneyFormatter flow into the item factory first and then into this
 * view model.
 */
package app.tournaments.factory;

import app.bonus3.TournamentPresentItemFactory;
import app.tournament.presents.TournamentPresentsViewModel;
import app.tournament4.TournamentPresentRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class CombinedFactory implements Factory<TournamentPresentsViewModel> {
  /**
   * Supplies the repository, the first argument to the module method.
   */
  private final Provider<TournamentPresentRepository> firstProvider;

  /**
   * Supplies the presentation item factory, the second argument to the module method.
   */
  private final Provider<TournamentPresentItemFactory> secondProvider;

  private CombinedFactory(Provider<TournamentPresentRepository> firstProvider,
      Provider<TournamentPresentItemFactory> secondProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  public static CombinedFactory create(Provider<TournamentPresentRepository> firstProvider,
      Provider<TournamentPresentItemFactory> secondProvider) {
    return new CombinedFactory(firstProvider, secondProvider);
  }

  public static TournamentPresentsViewModel combine(TournamentPresentRepository repository,
      TournamentPresentItemFactory presentMapper) {
    return Preconditions.checkNotNull(TournamentsPresentationModule.INSTANCE.provideTournamentPresentUseCase(repository, presentMapper));
  }

  @Override
  public TournamentPresentsViewModel get() {
    // Providers are resolved in the module's argument order on each call, and this class caches
    // nothing.
    return combine(firstProvider.get(), secondProvider.get());
  }
}
