/*
 * Supplies a TournamentStatusTracker to Dagger from four dependencies: an AppCoroutineScope, a
 * TournamentsLoader, a TournamentRepository and a TournamentChangesSubscriber. create stores the
 * four providers. get resolves each of them on every call and forwards the results to the static
 * provide, which calls TournamentsPresentationModule.INSTANCE.provideTournamentStatusTracker. The
 * module method takes four differently typed arguments in a fixed order, so the positions in
 * provide and get must stay in step with it.
 */
package app.tournaments.factory;

import app.coroutines.AppCoroutineScope;
import app.tournament4.TournamentsLoader;
import app.tournament4.TournamentRepository;
import com.mimenex.trading.modules.tournaments.TournamentChangesSubscriber;
import com.mimenex.trading.modules.tournaments.TournamentStatusTracker;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * TournamentMatchFactory creates instances of TournamentStatusTracker
 * from a scope, the tournament API, the tournament repository and the
 * tournament changes subscriber.
 */
public final class TournamentMatchFactory implements Factory<TournamentStatusTracker> {
  /**
   * Supplies the AppCoroutineScope passed as the first argument. Field names here don't follow their
   * types, so go by type when rewiring.
   */
  private final Provider<AppCoroutineScope> contextProvider;

  private final Provider<TournamentsLoader> dataProvider;

  private final Provider<TournamentRepository> listenerProvider;

  private final Provider<TournamentChangesSubscriber> tournamentProvider;

  private TournamentMatchFactory(Provider<AppCoroutineScope> contextProvider,
      Provider<TournamentsLoader> dataProvider,
      Provider<TournamentRepository> listenerProvider,
      Provider<TournamentChangesSubscriber> tournamentProvider) {
    this.contextProvider = contextProvider;
    this.dataProvider = dataProvider;
    this.listenerProvider = listenerProvider;
    this.tournamentProvider = tournamentProvider;
  }

  public static TournamentMatchFactory create(Provider<AppCoroutineScope> contextProvider,
      Provider<TournamentsLoader> dataProvider,
      Provider<TournamentRepository> listenerProvider,
      Provider<TournamentChangesSubscriber> tournamentProvider) {
    return new TournamentMatchFactory(contextProvider, dataProvider, listenerProvider, tournamentProvider);
  }

  public static TournamentStatusTracker provide(AppCoroutineScope coroutineContext,
      TournamentsLoader tournamentDataSource,
      TournamentRepository repositoryListener,
      TournamentChangesSubscriber tournamentProvider) {
    // A null tracker from the module is rejected by checkNotNullFromProvides with
    // NullPointerException instead of reaching the class that injects it.
    return Preconditions.checkNotNullFromProvides(TournamentsPresentationModule.INSTANCE.provideTournamentStatusTracker(coroutineContext, tournamentDataSource, repositoryListener, tournamentProvider));
  }

  @Override
  public TournamentStatusTracker get() {
    // Arguments go in the order scope, loader, repository, subscriber, which is the order provide
    // declares.
    return provide(contextProvider.get(), dataProvider.get(), listenerProvider.get(), tournamentProvider.get());
  }
}
