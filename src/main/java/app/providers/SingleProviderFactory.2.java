/*
 * Supplies a HallOfFameUnseenChecker built from a HallOfFameRepository: get() resolves the
 * repository from the stored provider and passes it to provide(), which delegates to
 * HallOfFameFactory.INSTANCE.createUnseenHallOfFameUseCase and rejects null.
 */
package app.providers;

import app.hallOfFame.HallOfFameRepository;
import app.hallOfFame.HallOfFameUnseenChecker;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SingleProviderFactory implements Factory<HallOfFameUnseenChecker> {
    private final Provider<HallOfFameRepository> repositoryProvider;

    private SingleProviderFactory(Provider<HallOfFameRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static SingleProviderFactory create(Provider<HallOfFameRepository> repositoryProvider) {
        return new SingleProviderFactory(repositoryProvider);
    }

    public static HallOfFameUnseenChecker provide(HallOfFameRepository repository) {
        return Preconditions.checkNotNullFromProvides(HallOfFameFactory.INSTANCE.createUnseenHallOfFameUseCase(repository));
    }

    @Override
    public HallOfFameUnseenChecker get() {
        // The repository is fetched per call, so a provider that returns new instances gives each
        // checker its own repository.
        return provide(repositoryProvider.get());
    }
}
