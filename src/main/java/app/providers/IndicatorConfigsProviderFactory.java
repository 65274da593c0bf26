/*
 * Creates an IndicatorConfigsRepository from Gson and IndicatorConfigsPrefs through the
 * IndicatorsFactory singleton. create() stores one provider per dependency. get() resolves both
 * and passes them to the static provideIndicatorConfigs, which callers holding ready instances can
 * also call directly.
 */
package app.providers;

import app.indicator.config.IndicatorConfigsRepository;
import com.google.gson.Gson;
import com.mimenex.trading.modules.trading.charts.indicators.config.IndicatorConfigsPrefs;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class IndicatorConfigsProviderFactory implements Factory<IndicatorConfigsRepository> {
    private final Provider<Gson> gsonProvider;
    /**
     * Both providers are read on every get(), and neither value is kept between calls.
     */
    private final Provider<IndicatorConfigsPrefs> prefsProvider;

    private IndicatorConfigsProviderFactory(
            Provider<Gson> gsonProvider,
            Provider<IndicatorConfigsPrefs> prefsProvider) {
        this.gsonProvider = gsonProvider;
        this.prefsProvider = prefsProvider;
    }

    public static IndicatorConfigsProviderFactory create(
            Provider<Gson> gsonProvider,
            Provider<IndicatorConfigsPrefs> prefsProvider) {
        // The constructor is private, so this is the only way to obtain an instance.
        return new IndicatorConfigsProviderFactory(gsonProvider, prefsProvider);
    }

    /**
     * Usable without an instance. Gson then prefs is the order provideIndicatorConfigsRepository
     * receives them, and its result passes through checkNotNullFromProvides.
     */
    public static IndicatorConfigsRepository provideIndicatorConfigs(Gson p1,
                                                                     IndicatorConfigsPrefs p2) {
        return Preconditions.checkNotNullFromProvides(IndicatorsFactory.INSTANCE.provideIndicatorConfigsRepository(p1, p2));
    }

    @Override
    public IndicatorConfigsRepository get() {
        // Java evaluates arguments left to right, so Gson is fetched before the prefs. If either
        // provider throws, the repository is not built.
        return provideIndicatorConfigs(gsonProvider.get(), prefsProvider.get());
    }
}
