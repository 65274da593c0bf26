package app.providers;

import app.indicator.AvailableIndicatorsConfig;
import app.indicator.AvailableIndicatorsProvider;
import app.social.SocialTradingConfig;
import app.ui.components2.MisaRexProvider;

/**
 * Supplies an AvailableIndicatorsProvider. This class keeps no built instance, so every get() goes
 * through the module again.
 */
public final class TradeStateFactory implements ProviderUtils.Factory2<AvailableIndicatorsProvider> {
    private final ProviderUtils.Provider<MisaRexProvider> tradeSourceProvider;
    private final ProviderUtils.Provider<SocialTradingConfig> prefsProvider;
    private final ProviderUtils.Provider<AvailableIndicatorsConfig> settingsProvider;

    private TradeStateFactory(ProviderUtils.Provider<MisaRexProvider> tradeSourceProvider, ProviderUtils.Provider<SocialTradingConfig> prefsProvider, ProviderUtils.Provider<AvailableIndicatorsConfig> settingsProvider) {
        this.tradeSourceProvider = tradeSourceProvider;
        this.prefsProvider = prefsProvider;
        this.settingsProvider = settingsProvider;
    }

    public static TradeStateFactory create(ProviderUtils.Provider<MisaRexProvider> tradeSourceProvider, ProviderUtils.Provider<SocialTradingConfig> prefsProvider, ProviderUtils.Provider<AvailableIndicatorsConfig> settingsProvider) {
        return new TradeStateFactory(tradeSourceProvider, prefsProvider, settingsProvider);
    }

    /**
     * Static so a caller that already holds the three objects can build without providers. get()
     * routes through here as well.
     */
    public static AvailableIndicatorsProvider provide(MisaRexProvider misaRexProvider, SocialTradingConfig preferences, AvailableIndicatorsConfig settings) {
        return ProviderUtils.Preconditions.checkNotNull(IndicatorsFactory.instance.provideAvailableIndicatorsProvider(misaRexProvider, preferences, settings));
    }

    @Override
    public AvailableIndicatorsProvider get() {
        // Read in argument order: tradeSourceProvider gives the tool provider, prefsProvider the
        // preferences, and settingsProvider the settings.
        return provide(this.tradeSourceProvider.get(), this.prefsProvider.get(), this.settingsProvider.get());
    }
}
