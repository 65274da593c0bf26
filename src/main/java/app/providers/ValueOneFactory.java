package app.providers;

/**
 * Builds a ServerTime from a SystemTimeProvider. Nothing is cached here: every get() asks the
 * source provider again and calls the module again.
 */
public final class ValueOneFactory implements ProviderUtils.Factory2<TimeModels.ServerTime> {
    private final ProviderUtils.Provider<TimeModels.SystemTimeProvider> sourceProvider;

    private ValueOneFactory(ProviderUtils.Provider<TimeModels.SystemTimeProvider> provider) {
        this.sourceProvider = provider;
    }

    public static ValueOneFactory create(ProviderUtils.Provider<TimeModels.SystemTimeProvider> provider) {
        return new ValueOneFactory(provider);
    }

    public static TimeModels.ServerTime provide(TimeModels.SystemTimeProvider provider) {
        return ProviderUtils.Preconditions.checkNotNull(
                ProvidersModule.provideServerTime(provider));
    }

    @Override
    public TimeModels.ServerTime get() {
        return provide(sourceProvider.get());
    }
}
