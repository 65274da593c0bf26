package app.providers;

import app.indicator.config.IndicatorConfigsRepository;
import com.google.gson.Gson;
import com.mimenex.trading.modules.trading.charts.indicators.config.IndicatorConfigsPrefs;

/**
 * Supplies an IndicatorConfigsRepository from IndicatorsFactory, reading Gson and
 * IndicatorConfigsPrefs from providers held since create().
 */
public final class IndicatorConfigsProviderFactory implements dO3sh1eCQPa.z9Dv4niie8ki<IndicatorConfigsRepository> {
    private final dO3sh1eCQPa.EXYIxBJ7Qk2YhMoqh<Gson> gsonProvider;
    private final dO3sh1eCQPa.EXYIxBJ7Qk2YhMoqh<IndicatorConfigsPrefs> prefsProvider;

    private IndicatorConfigsProviderFactory(
            dO3sh1eCQPa.EXYIxBJ7Qk2YhMoqh<Gson> gsonProvider,
            dO3sh1eCQPa.EXYIxBJ7Qk2YhMoqh<IndicatorConfigsPrefs> prefsProvider) {
        this.gsonProvider = gsonProvider;
        this.prefsProvider = prefsProvider;
    }

    public static IndicatorConfigsProviderFactory create(
            dO3sh1eCQPa.EXYIxBJ7Qk2YhMoqh<Gson> gsonProvider,
            dO3sh1eCQPa.EXYIxBJ7Qk2YhMoqh<IndicatorConfigsPrefs> prefsProvider) {
        return new IndicatorConfigsProviderFactory(gsonProvider, prefsProvider);
    }

    /**
     * Usable without an instance. Gson then prefs is the order provideIndicatorConfigsRepository
     * receives them, and its result passes through evWq7ToOEBINw.
     */
    public static IndicatorConfigsRepository provideIndicatorConfigs(Gson p1,
                                                                     IndicatorConfigsPrefs p2) {
        return dO3sh1eCQPa.WLhDpxralsz2meu4hxM.evWq7ToOEBINw(IndicatorsFactory.INSTANCE.provideIndicatorConfigsRepository(p1, p2));
    }

    @Override
    public IndicatorConfigsRepository get() {
        // Each call reads both providers and asks IndicatorsFactory again, so this class keeps no
        // repository.
        return provideIndicatorConfigs(gsonProvider.get(), prefsProvider.get());
    }
}
