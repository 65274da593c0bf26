package app.tournaments.factory;

import app.bonus3.TournamentPresentMapper;
import app.tournament.presents.TournamentPresentsViewModel;
import app.tournament4.TournamentPresentRepository;

/**
 * Builds a TournamentPresentsViewModel from a repository and a mapper. It holds only the two
 * providers, never a built instance.
 */
public final class CombinedFactory implements ProviderUtils.Factory2<TournamentPresentsViewModel> {
  private final ProviderUtils.InstanceProvider<TournamentPresentRepository> firstProvider;

  private final ProviderUtils.InstanceProvider<TournamentPresentMapper> secondProvider;

  private CombinedFactory(ProviderUtils.InstanceProvider<TournamentPresentRepository> firstProvider,
      ProviderUtils.InstanceProvider<TournamentPresentMapper> secondProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  public static CombinedFactory create(ProviderUtils.InstanceProvider<TournamentPresentRepository> firstProvider,
      ProviderUtils.InstanceProvider<TournamentPresentMapper> secondProvider) {
    return new CombinedFactory(firstProvider, secondProvider);
  }

  /**
   * Static path for callers that already hold both dependencies. The value comes from
   * provideTournamentPresentUseCase.
   */
  public static TournamentPresentsViewModel combine(TournamentPresentRepository repository,
      TournamentPresentMapper presentMapper) {
    return ProviderUtils.ProvisionChecks.checkNotNull(TournamentsPresentationModule.INSTANCE.provideTournamentPresentUseCase(repository, presentMapper));
  }

  @Override
  public TournamentPresentsViewModel get() {
    // Providers are resolved left to right, repository before mapper, on every call.
    return combine(firstProvider.get(), secondProvider.get());
  }
}
