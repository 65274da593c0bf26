package app.tournaments.factory;

import app.network.ApiServices;
import app.tournament4.TournamentListRepository;

public final class SingleProviderFactory implements ProviderUtils.Factory2<TournamentListRepository> {
  private final ProviderUtils.InstanceProvider<ApiServices> provider;

  private SingleProviderFactory(ProviderUtils.InstanceProvider<ApiServices> provider) {
    this.provider = provider;
  }

  public static SingleProviderFactory create(ProviderUtils.InstanceProvider<ApiServices> provider) {
    return new SingleProviderFactory(provider);
  }

  /**
   * Static path for callers already holding ApiServices. The repository comes from
   * provideTournamentsLoader after checkNotNull.
   */
  public static TournamentListRepository combine(ApiServices apiServices) {
    return ProviderUtils.ProvisionChecks.checkNotNull(TournamentsRepositoryModule.INSTANCE.provideTournamentsLoader(apiServices));
  }

  @Override
  public TournamentListRepository get() {
    // ApiServices is fetched again and provideTournamentsLoader is called anew on each get().
    return combine(provider.get());
  }
}
