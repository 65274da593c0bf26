package app.providers;

import com.google.gson.Gson;
import com.mimenex.trading.modules.trading.charts.chartType.badges.ChartTypeBadgesPrefs;

/**
 * Supplies ChartTypeBadgesPrefs through ChartBadgesPrefsModule. Each get() asks the Gson provider
 * again, so no prefs instance is kept here.
 */
public final class ChartTypeBadgesPrefsFactory implements ProviderUtils.Factory2<ChartTypeBadgesPrefs> {
    private final ProviderUtils.Provider<Gson> gsonProvider;

    private ChartTypeBadgesPrefsFactory(ProviderUtils.Provider<Gson> gsonProvider) {
        this.gsonProvider = gsonProvider;
    }

    public static ChartTypeBadgesPrefsFactory create(ProviderUtils.Provider<Gson> gsonProvider) {
        return new ChartTypeBadgesPrefsFactory(gsonProvider);
    }

    /**
     * Static, so a caller that already holds a Gson can build the prefs without a factory
     * instance.
     */
    public static ChartTypeBadgesPrefs provideChartTypeBadgesPrefs(Gson gson) {
        return ProviderUtils.Preconditions.checkNotNull(ChartBadgesPrefsModule.INSTANCE.provideChartTypeBadgesPrefs(gson));
    }

    @Override
    public ChartTypeBadgesPrefs get() {
        return provideChartTypeBadgesPrefs(this.gsonProvider.get());
    }
}
