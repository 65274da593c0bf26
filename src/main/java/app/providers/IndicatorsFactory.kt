/*
 * Builds the chart-indicator object graph. Each function constructs one new instance from the
 * arguments it is given, and the object keeps no state, so instances are shared only when the
 * caller passes the same result into several providers. Construction follows the parameter chain:
 * first AvailableIndicatorsProvider and IndicatorConfigsRepository, then IndicatorConfigsManager,
 * then the mapper, ChartIndicatorsManager and IndicatorsController, and last IndicatorsManager and
 * IndicatorSettingsCoordinator. The badge types are built on EltaBexRepository, which comes from
 * EltaBexPrefs.
 */
package app.providers

import android.content.Context
import app.indicator.AvailableIndicatorsBuilder
import app.indicator.AvailableIndicatorsConfig
import app.indicator.AvailableIndicatorsProvider
import app.chart.indicators2.ChartIndicatorsManager
import app.chart.indicators2.IndicatorFactory
import app.chart.indicators2.IndicatorSettingsCoordinator
import app.chart.indicators2.ManipulatorRegistry
import app.chart.indicators2.SeriesFactory
import com.google.gson.Gson
import com.mimenex.trading.common.analitycs.ChartAnalyticsReporter
import com.mimenex.trading.common.analitycs.TradingAnalytics
import com.mimenex.trading.modules.trading.charts.indicators.badges.EltaBexPrefs
import com.mimenex.trading.modules.trading.charts.indicators.config.IndicatorConfigsPrefs
import com.mimenex.trading.modules.trading.charts.indicators.settings.IndicatorSettingsFactory
import eltabex.BadgeCountFlow
import eltabex.IndicatorBadgeCounter
import eltabex.EltaBexRepository
import app.indicator.config.IndicatorConfigsManager
import app.indicator.config.IndicatorConfigsRepository
import app.indicators.ActiveIndicatorMapper
import app.indicators.IndicatorsController
import indicators3.IndicatorsManager
import ohlc.InviteFriendRepository
import app.sheet.SheetController
import social.deals.SocialDealsManager
import socialtrading.SocialTradingConfig
import app.chart.timeframe.ChartTypeCoordinator
import app.ui.components2.MisaRexProvider

internal object IndicatorsFactory {
    /**
     * Needs the ChartIndicatorsManager from provideIndicatorsManager and the mapper from
     * provideActiveIndicatorsMapper, so both must be built first. The result feeds
     * provideIndicatorsPresenter.
     */
    fun provideActiveIndicatorsUseCase(
        indicatorsManager: ChartIndicatorsManager,
        activeIndicatorMapper: ActiveIndicatorMapper,
        indicatorConfigsUseCase: IndicatorConfigsManager,
        availableIndicatorsProvider: AvailableIndicatorsProvider,
    ): IndicatorsController {
        return IndicatorsController(indicatorsManager, activeIndicatorMapper, indicatorConfigsUseCase, availableIndicatorsProvider)
    }

    /**
     * Built from the same two inputs as provideEltaBexInteractor. Passing the same
     * repository to both gives them one badge store.
     */
    fun provideEltaBexPresenter(
        availableIndicatorsProvider: AvailableIndicatorsProvider,
        eltaBexRepository: EltaBexRepository,
    ): IndicatorBadgeCounter {
        return IndicatorBadgeCounter(availableIndicatorsProvider, eltaBexRepository)
    }

    /**
     * The prefs object is the only input, so every badge type built on the returned repository
     * rests on that one EltaBexPrefs.
     */
    fun provideEltaBexRepository(
        eltaBexPrefs: EltaBexPrefs,
    ): EltaBexRepository {
        return EltaBexRepository(eltaBexPrefs)
    }

    /**
     * The two ManipulatorRegistry parameters have the same type, so swapping them still compiles.
     * The first goes into the indicatorChartRouter slot and the second into the
     * systemIndicatorChartRouter slot, in that order.
     */
    fun provideIndicatorsManager(
        indicatorFactory: IndicatorFactory,
        systemIndicatorFactory: SeriesFactory,
        tradingAnalytics: TradingAnalytics,
        userAnalyticProperties: ChartAnalyticsReporter,
        quotesDataManager: InviteFriendRepository,
        indicatorChartRouter: ManipulatorRegistry,
        systemIndicatorChartRouter: ManipulatorRegistry,
        indicatorConfigsUseCase: IndicatorConfigsManager,
        availableIndicatorsProvider: AvailableIndicatorsProvider,
        timeFrameController: ChartTypeCoordinator,
    ): ChartIndicatorsManager {
        // timeFrame is read from the coordinator once, here. The manager gets that value but no
        // reference to the ChartTypeCoordinator itself.
        return ChartIndicatorsManager(
            indicatorFactory,
            systemIndicatorFactory,
            tradingAnalytics,
            userAnalyticProperties,
            quotesDataManager,
            indicatorChartRouter,
            systemIndicatorChartRouter,
            indicatorConfigsUseCase,
            availableIndicatorsProvider,
            timeFrameController.timeFrame
        )
    }

    /**
     * Sits at the end of the chain. Both inputs already received IndicatorConfigsManager and
     * AvailableIndicatorsProvider, so this takes neither directly.
     */
    fun provideIndicatorsPresenter(
        availableIndicatorsUseCase: AvailableIndicatorsBuilder,
        activeIndicatorsUseCase: IndicatorsController,
    ): IndicatorsManager {
        return IndicatorsManager(availableIndicatorsUseCase, activeIndicatorsUseCase)
    }

    /**
     * Five other providers here take this result. Each call builds a separate manager, so those
     * five work on one instance only if the caller passes them the same result.
     */
    fun provideIndicatorConfigsUseCase(
        indicatorConfigsRepository: IndicatorConfigsRepository,
        availableIndicatorsProvider: AvailableIndicatorsProvider,
    ): IndicatorConfigsManager {
        return IndicatorConfigsManager(indicatorConfigsRepository, availableIndicatorsProvider)
    }

    /**
     * Takes no input and returns a fresh registry on every call. Calling it twice yields two
     * distinct registries for the two slots of provideIndicatorsManager, while passing one result
     * to both slots makes them share it.
     */
    fun provideIndicatorChartRouter(): ManipulatorRegistry {
        return ManipulatorRegistry()
    }

    fun provideIndicatorSettings(
        context: Context,
    ): IndicatorSettingsFactory {
        return IndicatorSettingsFactory(context)
    }

    fun provideIndicatorConfigsRepository(
        gson: Gson,
        indicatorConfigsPrefs: IndicatorConfigsPrefs,
    ): IndicatorConfigsRepository {
        return IndicatorConfigsRepository(gson, indicatorConfigsPrefs)
    }

    fun provideActiveIndicatorsMapper(
        context: Context,
        indicatorConfigsUseCase: IndicatorConfigsManager,
        availableIndicatorsProvider: AvailableIndicatorsProvider,
    ): ActiveIndicatorMapper {
        return ActiveIndicatorMapper(context, indicatorConfigsUseCase, availableIndicatorsProvider)
    }

    /**
     * Takes the BadgeCountFlow from provideEltaBexInteractor, so the badge repository and
     * interactor must exist before this builder.
     */
    fun provideAvailableIndicatorsUseCase(
        context: Context,
        indicatorConfigsUseCase: IndicatorConfigsManager,
        availableIndicatorsProvider: AvailableIndicatorsProvider,
        eltaBexInteractor: BadgeCountFlow,
    ): AvailableIndicatorsBuilder {
        return AvailableIndicatorsBuilder(
            context,
            indicatorConfigsUseCase,
            availableIndicatorsProvider,
            eltaBexInteractor
        )
    }

    /**
     * The same MisaRexProvider type is also a parameter of provideAvailableIndicatorsProvider. The
     * result fills the indicatorFactory slot of provideIndicatorsManager.
     */
    fun provideSocialTradingIndicatorFactory(
        context: Context,
        socialTradingDealsUseCase: SocialDealsManager,
        misaRexObserver: MisaRexProvider,
    ): IndicatorFactory {
        return IndicatorFactory(context, socialTradingDealsUseCase, misaRexObserver)
    }

    fun provideEltaBexInteractor(
        availableIndicatorsProvider: AvailableIndicatorsProvider,
        eltaBexRepository: EltaBexRepository,
    ): BadgeCountFlow {
        return BadgeCountFlow(availableIndicatorsProvider, eltaBexRepository)
    }

    fun provideSystemIndicatorFactory(context: Context): SeriesFactory {
        return SeriesFactory(context)
    }

    /**
     * Root of the graph: it depends on no other provider here, and seven other providers take its
     * result.
     */
    fun provideAvailableIndicatorsProvider(
        misaRexObserver: MisaRexProvider,
        socialTradingAvailabilityConfig: SocialTradingConfig,
        availableIndicatorsConfig: AvailableIndicatorsConfig,
    ): AvailableIndicatorsProvider {
        return AvailableIndicatorsProvider(
            misaRexObserver, socialTradingAvailabilityConfig,
            availableIndicatorsConfig
        )
    }

    /**
     * Needs the ChartIndicatorsManager, so it comes after provideIndicatorsManager.
     * SheetController is not built in this object.
     */
    fun provideIndicatorSheetPresenter(
        sheetController: SheetController,
        indicatorsManager: ChartIndicatorsManager,
        indicatorConfigsUseCase: IndicatorConfigsManager,
    ): IndicatorSettingsCoordinator {
        return IndicatorSettingsCoordinator(
            sheetController,
            indicatorsManager,
            indicatorConfigsUseCase
        )
    }
}
