package app.providers;

import app.hallOfFame.HallOfFameRepository;
import app.hallOfFame.HallOfFameUnseenChecker;

/**
 * Builds the unseen Hall of Fame checker from a repository looked up when get() runs.
 */
public final class SingleProviderFactory implements Providers.Factory2<HallOfFameUnseenChecker> {
    private final Providers.Provider<HallOfFameRepository> repositoryProvider;

    private SingleProviderFactory(Providers.Provider<HallOfFameRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static SingleProviderFactory create(Providers.Provider<HallOfFameRepository> repositoryProvider) {
        return new SingleProviderFactory(repositoryProvider);
    }

    public static HallOfFameUnseenChecker provide(HallOfFameRepository repository) {
        return Providers.Wrappers.of(HallOfFameFactory.instance.createUnseenHallOfFameUseCase(repository));
    }

    @Override
    public HallOfFameUnseenChecker get() {
        // The repository is not cached here, so how long a repository lives is decided by its
        // provider.
        return provide(repositoryProvider.get());
    }
}
