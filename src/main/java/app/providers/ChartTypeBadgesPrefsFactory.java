/*
 * Builds a ChartTypeBadgesPrefs from a Gson instance by delegating to ChartTypeBadgesModule. get
 * resolves the Gson provider on every call and routes it through the static
 * provideChartTypeBadgesPrefs, so callers that already hold a Gson can skip the factory.
 */
package app.providers;

import com.google.gson.Gson;
import com.mimenex.trading.modules.trading.charts.chartType.badges.ChartTypeBadgesPrefs;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ChartTypeBadgesPrefsFactory implements Factory<ChartTypeBadgesPrefs> {
    private final Provider<Gson> gsonProvider;

    private ChartTypeBadgesPrefsFactory(Provider<Gson> gsonProvider) {
        this.gsonProvider = gsonProvider;
    }

    public static ChartTypeBadgesPrefsFactory create(Provider<Gson> gsonProvider) {
        return new ChartTypeBadgesPrefsFactory(gsonProvider);
    }

    public static ChartTypeBadgesPrefs provideChartTypeBadgesPrefs(Gson gson) {
        // A null from the module raises NullPointerException here instead of reaching the
        // consumer.
        return Preconditions.checkNotNull(ChartTypeBadgesModule.INSTANCE.provideChartTypeBadgesPrefs(gson));
    }

    @Override
    public ChartTypeBadgesPrefs get() {
        return provideChartTypeBadgesPrefs(this.gsonProvider.get());
    }
}
