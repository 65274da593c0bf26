package app.providers;

import app.hallOfFame.HallOfFameRepository;
import app.hallOfFame.HallOfFameSyncWorker;

/**
 * Builds a HallOfFameSyncWorker from one repository provider. get() and provideValue go through
 * the same creation call.
 */
public final class SingleProviderFactory implements Providers.Factory2<HallOfFameSyncWorker> {
    private final Providers.Provider<HallOfFameRepository> valueProvider;

    private SingleProviderFactory(Providers.Provider<HallOfFameRepository> repositoryProvider) {
        this.valueProvider = repositoryProvider;
    }

    @Override
    public HallOfFameSyncWorker get() {
        // The repository is requested on every call, and this factory keeps no worker between
        // calls.
        return provideValue(valueProvider.get());
    }

    public static SingleProviderFactory create(Providers.Provider<HallOfFameRepository> repositoryProvider) {
        return new SingleProviderFactory(repositoryProvider);
    }

    public static HallOfFameSyncWorker provideValue(HallOfFameRepository repository) {
        return Providers.Wrappers.of(
                HallOfFameFactory.instance.createHallOfFamePreloader(repository)
        );
    }
}
