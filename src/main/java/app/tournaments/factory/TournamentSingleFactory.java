/*
 * Supplies a TournamentPresentLoader to Dagger. get resolves ApiServices from its provider and
 * passes it to the static wrap, which builds the loader through
 * TournamentsPresentationModule.INSTANCE.provideTournamentPresentLoader.
 */
package app.tournaments.factory;

import network.ApiServices;
import app.tournament4.TournamentPresentLoader;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class TournamentSingleFactory implements Factory<TournamentPresentLoader> {
  private final Provider<ApiServices> provider;

  private TournamentSingleFactory(Provider<ApiServices> provider) {
    this.provider = provider;
  }

  public static TournamentSingleFactory create(Provider<ApiServices> provider) {
    return new TournamentSingleFactory(provider);
  }

  public static TournamentPresentLoader wrap(ApiServices apiServices) {
    // checkNotNullFromProvides turns a null loader from the module into a NullPointerException
    // instead of injecting it.
    return Preconditions.checkNotNullFromProvides(TournamentsPresentationModule.INSTANCE.provideTournamentPresentLoader(apiServices));
  }

  @Override
  public TournamentPresentLoader get() {
    return wrap(provider.get());
  }
}
