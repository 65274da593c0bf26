/*
 * Provides four chart preference stores as singletons; three are constructed around the injected
 * Gson instance, while ChartBadgePrefs takes no arguments.
 */
package app.providers

import chart.toolbar.education.ChartBadgePrefs
import com.google.gson.Gson
import com.mimenex.trading.modules.trading.charts.chartType.badges.ChartTypeBadgesPrefs
import com.mimenex.trading.modules.trading.charts.indicators.badges.EltaBexPrefs
import com.mimenex.trading.modules.trading.charts.indicators.config.IndicatorConfigsPrefs
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
internal object ChartTypeBadgesModule {

    @Provides
    @Singleton
    fun provideChartTypeBadgesPrefs(gson: Gson): ChartTypeBadgesPrefs {
        return ChartTypeBadgesPrefs(gson)
    }

    /**
     * Dagger keys this binding on the ChartBadgePrefs return type, not on the name provideStore,
     * and it is the only store here built without Gson.
     */
    @Provides
    @Singleton
    fun provideStore(): ChartBadgePrefs {
        return ChartBadgePrefs()
    }

    @Provides
    @Singleton
    fun provideIndicatorConfigsPrefs(gson: Gson): IndicatorConfigsPrefs {
        return IndicatorConfigsPrefs(gson)
    }

    @Provides
    @Singleton
    fun provideEltaBexPrefs(gson: Gson): EltaBexPrefs {
        return EltaBexPrefs(gson)
    }
}
