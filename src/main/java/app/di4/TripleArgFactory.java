package app.di4;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Factory for {@link SupportAvailability.TradingGate}
 */
public final class TripleArgFactory implements Factory<SupportAvailability.TradingGate> {

    private final Provider<Config.RemoteConfig> firstProvider;

    private final Provider<TradingTools.AvailableTradingTools> secondProvider;

    private final Provider<ReviewerMode.ReviewerModeChecker> thirdProvider;

    /**
     * Private so instances come only from create(); providers are stored, not resolved, so
     * dependency lookup waits until get().
     */
    private TripleArgFactory(
            final Provider<Config.RemoteConfig> firstProvider,
            final Provider<TradingTools.AvailableTradingTools> secondProvider,
            final Provider<ReviewerMode.ReviewerModeChecker> thirdProvider
    ) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
    }

    /**
     *
     * @param firstProvider supplies the RemoteConfig
     * @param secondProvider supplies the AvailableTradingTools
     * @param thirdProvider supplies the ReviewerModeChecker
     * @return a new factory
     */
    @SuppressWarnings("WeakerAccess")
    public static TripleArgFactory create(
            final Provider<Config.RemoteConfig> firstProvider,
            final Provider<TradingTools.AvailableTradingTools> secondProvider,
            final Provider<ReviewerMode.ReviewerModeChecker  > thirdProvider
    ) {
        return new TripleArgFactory(
                firstProvider,
                secondProvider,
                thirdProvider
        );
    }

    /**
     * Creates a TradingGate through the support module
     *
     * @return the checked module result
     */
    public static SupportAvailability.TradingGate provideValue(final Config.RemoteConfig first, final TradingTools.AvailableTradingTools second, final ReviewerMode.ReviewerModeChecker third) {
        // Static so a caller already holding all three values can build a TradingGate without a
        // factory instance.
        return Preconditions.checkNotNull(SupportFactory.instance.provideSupportAvailability(first, second, third));
    }

    @Override
    public SupportAvailability.TradingGate get() {
        // Java evaluates arguments left to right, so the config, tools and checker are resolved in
        // that order; if one provider throws, later ones are never called.
        return provideValue(
                firstProvider.get(),
                secondProvider.get(),
                thirdProvider.get()
        );
    }
}
