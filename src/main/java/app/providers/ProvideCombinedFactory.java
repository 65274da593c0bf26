package app.providers;

/**
 * The constructor is private, so instances come only from create(). Neither provider is resolved
 * until get() is called.
 */
public final class ProvideCombinedFactory implements ProviderUtils.Factory<SocialTrading.SocialTradingConfig> {
    private final ProviderUtils.Provider<FeatureToggles.FeatureToggle> firstProvider;
    private final ProviderUtils.Provider<TradingTools.MisaRexProvider> secondProvider;

    private ProvideCombinedFactory(ProviderUtils.Provider<FeatureToggles.FeatureToggle> firstProvider, ProviderUtils.Provider<TradingTools.MisaRexProvider> secondProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    public static ProvideCombinedFactory create(ProviderUtils.Provider<FeatureToggles.FeatureToggle> firstProvider, ProviderUtils.Provider<TradingTools.MisaRexProvider> secondProvider) {
        return new ProvideCombinedFactory(firstProvider, secondProvider);
    }

    public static SocialTrading.SocialTradingConfig provideInstance(FeatureToggles.FeatureToggle featureToggle, TradingTools.MisaRexProvider misaRexProvider) {
        return ProviderUtils.Preconditions.checkNotNull(SocialTradingFactories.INSTANCE.createFeatureToggleObserver(featureToggle, misaRexProvider));
    }

    @Override
    public SocialTrading.SocialTradingConfig get() {
        // Java evaluates arguments left to right, so the feature toggle is resolved before the
        // trading tool provider; keep that order if either has side effects.
        return provideInstance(this.firstProvider.get(), this.secondProvider.get());
    }
}
