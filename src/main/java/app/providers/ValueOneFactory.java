package app.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Builds a ServerTime from a SystemTimeProvider. Nothing is cached here: every get() asks the
 * source provider again and calls the module again.
 */
public final class ValueOneFactory implements Factory<TimeModels.ServerTime> {
    private final Provider<TimeModels.SystemTimeProvider> sourceProvider;

    private ValueOneFactory(Provider<TimeModels.SystemTimeProvider> provider) {
        this.sourceProvider = provider;
    }

    public static ValueOneFactory create(Provider<TimeModels.SystemTimeProvider> provider) {
        return new ValueOneFactory(provider);
    }

    public static TimeModels.ServerTime provide(TimeModels.SystemTimeProvider provider) {
        return Preconditions.checkNotNull(
                ProvidersModule.provideServerTime(provider));
    }

    @Override
    public TimeModels.ServerTime get() {
        return provide(sourceProvider.get());
    }
}
