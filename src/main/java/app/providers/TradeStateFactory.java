/*
 * Builds an AvailableIndicatorsProvider for Dagger. create stores providers for a MisaRexProvider,
 * a SocialTradingConfig and an AvailableIndicatorsConfig. get resolves them in that order, and
 * provide forwards them to IndicatorsFactory.provideAvailableIndicatorsProvider and rejects a null
 * result.
 */
package app.providers;

import app.indicator.AvailableIndicatorsConfig;
import app.indicator.AvailableIndicatorsProvider;
import socialtrading.SocialTradingConfig;
import app.ui.components2.MisaRexProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class TradeStateFactory implements Factory<AvailableIndicatorsProvider> {
    private final Provider<MisaRexProvider> tradeSourceProvider;
    /**
     * Supplies the SocialTradingConfig that provide takes as its second argument; settingsProvider
     * supplies the AvailableIndicatorsConfig as the third. The Provider types differ, so swapping
     * the two in create would not compile.
     */
    private final Provider<SocialTradingConfig> prefsProvider;
    private final Provider<AvailableIndicatorsConfig> settingsProvider;

    private TradeStateFactory(Provider<MisaRexProvider> tradeSourceProvider, Provider<SocialTradingConfig> prefsProvider, Provider<AvailableIndicatorsConfig> settingsProvider) {
        this.tradeSourceProvider = tradeSourceProvider;
        this.prefsProvider = prefsProvider;
        this.settingsProvider = settingsProvider;
    }

    public static TradeStateFactory create(Provider<MisaRexProvider> tradeSourceProvider, Provider<SocialTradingConfig> prefsProvider, Provider<AvailableIndicatorsConfig> settingsProvider) {
        return new TradeStateFactory(tradeSourceProvider, prefsProvider, settingsProvider);
    }

    /**
     * Static, so callers that already hold the three values can skip the providers.
     */
    public static AvailableIndicatorsProvider provide(MisaRexProvider misaRexProvider, SocialTradingConfig preferences, AvailableIndicatorsConfig settings) {
        return Preconditions.checkNotNull(IndicatorsFactory.INSTANCE.provideAvailableIndicatorsProvider(misaRexProvider, preferences, settings));
    }

    @Override
    public AvailableIndicatorsProvider get() {
        return provide(this.tradeSourceProvider.get(), this.prefsProvider.get(), this.settingsProvider.get());
    }
}
