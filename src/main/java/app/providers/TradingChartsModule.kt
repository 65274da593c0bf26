/*
 * Constructor-only providers for the chart screen: each function forwards its arguments to one
 * constructor and returns a new instance, and the object keeps no state. Several outputs are
 * inputs to other providers, so they must be built first. ChartTypeManager goes into
 * ChartTypeCoordinator and ChartTypeIndexSource. ChartTypeFilter and ChartTypeBadgesRepository
 * both go into ChartTypeBadgeController and ChartTypeBadgeCounter. EducationBadgeRepository feeds
 * EducationBadgeController, TimeFrameBadgeState feeds TimeFrameBadgeViewModel, and ChartViewModel
 * feeds QuotesOnChartController. Being internal, the object is visible only inside its Kotlin
 * module.
 */
package app.providers

import android.content.Context
import app.assets.AssetsEnabledUseCase
import ellelor.AssetTabAvailability
import app.trading.assets.ChartViewModel
import app.chart.timeframe.ChartTypeCoordinator
import app.chart.timeframe.TimeFrameBadgeState
import app.chart.timeframe.TimeFrameBadgeViewModel
import app.chart.timeframe.TimeFrameLabelFormatter
import app.providers.AppScope
import app.daterange.VisibleRangeHolder
import app.providers.FeatureToggle
import app.providers.HelpCenterStatusUseCase
import ohlc.InviteFriendRepository
import app.optiontype.CurrentOptionTypeUseCase
import app.providers.CommonPrefs
import app.auth.popup.QuotesOnChartController
import app.quotes.TabManager
import app.providers.AssetScheduleHelper
import app.core2.SystemTimeProvider
import app.trading.AlnoTixMapper
import app.trading.chart.AssetTabAvailabilityChecker
import app.trading.screens.ChartPreferences
import app.trading.screens.MutableStateFlow2
import app.tradingstart.TradingStartTimeMapper
import app.providers.TradingToolsAvailabilityChecker
import app.education.EducationPreferences
import chart.selector.MelraVelStateMapper
import chart.toolbar.education.ChartBadgePrefs
import chart.toolbar.education.EducationBadgeController
import chart.toolbar.education.EducationBadgeRepository
import chart.type.ui.ChartTypeFilter
import chart.type.ui.ChartTypeIconMapper
import chart.type.ui.ChartTypeIndexSource
import chart.type.ui.ChartTypeManager
import com.mimenex.trading.common.analitycs.TradingAnalytics
import com.mimenex.trading.common.analitycs.UserAnalyticProperties
import com.mimenex.trading.modules.trading.assets.data.AssetsRepository2
import com.mimenex.trading.modules.trading.charts.ChartLoadingMonitor
import com.mimenex.trading.modules.trading.charts.chartType.badges.ChartTypeBadgesPrefs
import trading.chart.badges.ChartTypeBadgeController
import trading.chart.badges.ChartTypeBadgeCounter
import trading.chart.badges.ChartTypeBadgesRepository

internal object TradingChartsModule {

    /**
     * Takes the ChartViewModel from provideChartStateController together with the tab manager,
     * tool availability checker and a system time source. Arguments reach the constructor in
     * declared order.
     */
    fun provideQuotesOnChartViewModal(
        scope: AppScope,
        tabManager: TabManager,
        assetsEnabledUseCase: AssetsEnabledUseCase,
        chartStateController: ChartViewModel,
        tradingToolsAvailabilityUseCase: TradingToolsAvailabilityChecker,
        quotesDataManager: InviteFriendRepository,
        systemTimeProvider: SystemTimeProvider,
    ): QuotesOnChartController {
        return QuotesOnChartController(
            scope,
            tabManager,
            assetsEnabledUseCase,
            chartStateController,
            tradingToolsAvailabilityUseCase,
            quotesDataManager,
            systemTimeProvider
        )
    }

    /**
     * Wraps an AssetTabAvailability in an AssetTabAvailabilityChecker, with nothing else passed.
     */
    fun provideAssetTabEnabledUseCase(
        assetTabEnabledUseCase: AssetTabAvailability
    ): AssetTabAvailabilityChecker {
        return AssetTabAvailabilityChecker(assetTabEnabledUseCase)
    }

    /**
     * The EducationBadgeRepository made here is the third argument that
     * provideChartToolbarBadgesUseCase expects.
     */
    fun provideChartToolbarBadgesRepository(
        chartToolbarBadgesPrefs: ChartBadgePrefs
    ): EducationBadgeRepository {
        return EducationBadgeRepository(chartToolbarBadgesPrefs)
    }

    fun provideChartTypeMapper(): ChartTypeIconMapper {
        // Takes no arguments. The same mapper feeds both MelraVelStateMapper and
        // ChartTypeIndexSource, so icon choices stay consistent between the two.
        return ChartTypeIconMapper()
    }

    /**
     * Takes the Context as well as the icon mapper, in that order.
     */
    fun provideChartTypeDisplay(
        context: Context,
        chartTypeMapper: ChartTypeIconMapper,
    ): MelraVelStateMapper {
        return MelraVelStateMapper(context, chartTypeMapper)
    }

    /**
     * CurrentOptionTypeUseCase also goes into provideTimeFrameBadgesController and
     * provideAvailableChartTypes. When one instance is shared, all three depend on the same
     * option-type source.
     */
    fun provideChartTypeController(
        scope: AppScope,
        chartPrefs: ChartPreferences,
        tradingAnalytics: TradingAnalytics,
        userAnalyticProperties: UserAnalyticProperties,
        currentOptionTypeUseCase: CurrentOptionTypeUseCase
    ): ChartTypeManager {
        return ChartTypeManager(scope, chartPrefs, tradingAnalytics, userAnalyticProperties, currentOptionTypeUseCase)
    }

    fun provideChartTypeBadgesRepository(
        chartTypeBadgesPrefs: ChartTypeBadgesPrefs
    ): ChartTypeBadgesRepository {
        return ChartTypeBadgesRepository(chartTypeBadgesPrefs)
    }

    /**
     * Returns an AlnoTixMapper that combines the Context with the trading start time mapper and
     * the schedule helper.
     */
    fun provideAssetScheduleProvider(
        context: Context,
        tradingStartTimeMapper: TradingStartTimeMapper,
        assetScheduleHelper: AssetScheduleHelper
    ): AlnoTixMapper {
        return AlnoTixMapper(
            context, tradingStartTimeMapper, assetScheduleHelper
        )
    }

    /**
     * Needs the same two inputs as provideChartTypeBadgesUseCase, so ChartTypeFilter and
     * ChartTypeBadgesRepository must both exist before either badge class is built.
     */
    fun provideChartTypeBadgesInteractor(
        availableChartTypesUseCase: ChartTypeFilter,
        chartTypeBadgesRepository: ChartTypeBadgesRepository,
    ): ChartTypeBadgeController {
        return ChartTypeBadgeController(availableChartTypesUseCase, chartTypeBadgesRepository)
    }

    /**
     * Builds a TimeFrameLabelFormatter from the Context alone. It is not the TimeFrameBadgeState
     * that provideTimeFrameBadgeViewModel needs, which comes from
     * provideTimeFrameBadgesRepository.
     */
    fun provideTimeFrameBadgesStorage(
        context: Context
    ): TimeFrameLabelFormatter {
        return TimeFrameLabelFormatter(context)
    }

    fun provideTimeFrameBadgeViewModel(
        timeFrameBadgesRepository: TimeFrameBadgeState
    ): TimeFrameBadgeViewModel {
        return TimeFrameBadgeViewModel(timeFrameBadgesRepository)
    }

    /**
     * Takes the ChartTypeManager from provideChartTypeController plus the same kinds of prefs,
     * analytics and option-type inputs that manager was built with. The coordinator can therefore
     * only be created after the manager.
     */
    fun provideTimeFrameBadgesController(
        scope: AppScope,
        chartTypeController: ChartTypeManager,
        chartPrefs: ChartPreferences,
        tradingAnalytics: TradingAnalytics,
        userAnalyticProperties: UserAnalyticProperties,
        currentOptionTypeUseCase: CurrentOptionTypeUseCase
    ): ChartTypeCoordinator {
        return ChartTypeCoordinator(
            scope,
            chartTypeController,
            chartPrefs,
            tradingAnalytics,
            userAnalyticProperties,
            currentOptionTypeUseCase
        )
    }

    /**
     * Built only from the current option type. The result is shared input for both chart-type
     * badge providers.
     */
    fun provideAvailableChartTypes(
        currentOptionTypeUseCase: CurrentOptionTypeUseCase
    ): ChartTypeFilter {
        return ChartTypeFilter(currentOptionTypeUseCase)
    }

    /**
     * Has no dependencies. The returned ChartViewModel is the chartStateController argument of
     * provideQuotesOnChartViewModal.
     */
    fun provideChartStateController(): ChartViewModel {
        return ChartViewModel()
    }

    fun provideChartTypeSelector(
        chartTypeController: ChartTypeManager,
        chartTypeMapper: ChartTypeIconMapper,
    ): ChartTypeIndexSource {
        return ChartTypeIndexSource(chartTypeController, chartTypeMapper)
    }

    /**
     * Builds TimeFrameBadgeState on CommonPrefs. This is the repository that
     * provideTimeFrameBadgeViewModel takes.
     */
    fun provideTimeFrameBadgesRepository(
        commonPrefs: CommonPrefs
    ): TimeFrameBadgeState {
        return TimeFrameBadgeState(commonPrefs)
    }

    /**
     * Combines the EducationBadgeRepository from provideChartToolbarBadgesRepository with
     * help-center status, education prefs and a feature toggle. All of them are passed in declared
     * order.
     */
    fun provideChartToolbarBadgesUseCase(
        scope: AppScope,
        statusUseCase: HelpCenterStatusUseCase,
        chartToolbarBadgesRepository: EducationBadgeRepository,
        educationPrefs: EducationPreferences,
        featureToggle: FeatureToggle
    ): EducationBadgeController {
        return EducationBadgeController(
            scope,
            statusUseCase,
            chartToolbarBadgesRepository,
            educationPrefs,
            featureToggle
        )
    }

    /**
     * Returns a new VisibleRangeHolder with no arguments. The chart-type badge counter itself
     * comes from provideChartTypeBadgesUseCase.
     */
    fun provideBadgeCounter(): VisibleRangeHolder {
        return VisibleRangeHolder()
    }

    /**
     * Builds ChartLoadingMonitor from the assets repository and the MutableStateFlow2 argument, in
     * that order.
     */
    fun provideChartsRepository(
        assetsRepository: AssetsRepository2,
        socketsRepository: MutableStateFlow2
    ): ChartLoadingMonitor {
        return ChartLoadingMonitor(assetsRepository, socketsRepository)
    }

    /**
     * Reads the same ChartTypeFilter and ChartTypeBadgesRepository as ChartTypeBadgeController, so
     * both badge classes work from those two inputs.
     */
    fun provideChartTypeBadgesUseCase(
        availableChartTypesUseCase: ChartTypeFilter,
        chartTypeBadgesRepository: ChartTypeBadgesRepository
    ): ChartTypeBadgeCounter {
        return ChartTypeBadgeCounter(availableChartTypesUseCase, chartTypeBadgesRepository)
    }
}
