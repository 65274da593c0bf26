/*
 * Provides a HallOfFameSyncWorker. get() takes a HallOfFameRepository from the single stored
 * provider and passes it to provideValue, which builds the worker through
 * HallOfFameFactory.INSTANCE.createHallOfFamePreloader.
 */
package app.providers;

import app.hallOfFame.HallOfFameRepository;
import app.hallOfFame.HallOfFameSyncWorker;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SingleProviderFactory implements Factory<HallOfFameSyncWorker> {
    private final Provider<HallOfFameRepository> valueProvider;

    private SingleProviderFactory(Provider<HallOfFameRepository> repositoryProvider) {
        this.valueProvider = repositoryProvider;
    }

    @Override
    public HallOfFameSyncWorker get() {
        return provideValue(valueProvider.get());
    }

    public static SingleProviderFactory create(Provider<HallOfFameRepository> repositoryProvider) {
        return new SingleProviderFactory(repositoryProvider);
    }

    public static HallOfFameSyncWorker provideValue(HallOfFameRepository repository) {
        // A null from createHallOfFamePreloader makes checkNotNullFromProvides throw a
        // NullPointerException, so get() either returns a non-null worker or fails.
        return Preconditions.checkNotNullFromProvides(
                HallOfFameFactory.INSTANCE.createHallOfFamePreloader(repository)
        );
    }
}
