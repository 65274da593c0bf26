/*
 * Registers the view models that Compose screens obtain through Koin. Most entries hand creation
 * to the root component's view model factory, so the class-keyed provider map in
 * ScreenComponentImpl decides their constructor arguments. The chart settings panel is assembled
 * here from graph bindings. The root is looked up through MainComponentProvider at each creation,
 * not when the module is declared, so declaring the module does not need a root component yet.
 */
package app.injection

import BravaRel.CashbackDashboardViewModel
import androidx.lifecycle.ViewModel
import app.badge3.SettingsSection
import app.badges.BadgeAlertsFactory
import app.calnodor.limit.CalnoDorLimitViewModel
import app.chart.settings2.ChartSettingsPanelState
import app.di3.MainComponentProvider
import app.di6.ScreenFactory
import app.lottery.rules.DortaVioViewModel
import app.market.history.MarketHistoryViewModel
import app.profilemenu.ProfileMenuViewModel
import app.providers.IndicatorsFactory
import app.providers.TradingChartsModule
import calendar.economic.EconomicCalendarViewModel
import chart.type.ui.ChartTypeViewModel
import dashboard.whatsnew.PostFeedListener
import kotlinx.coroutines.flow.combine
import lottery.guide2.LotteryGuideViewModel
import org.koin.core.module.Module
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module
import viewmodel.ChartSettingsPanelViewModel

/** The root component, read on each request so a reset of MainComponentProvider is followed. */
private val root: TradingComponent
    get() = MainComponentProvider.requireValue() as TradingComponent

/** Made by the root component's view model factory, with the arguments its graph gives. */
private inline fun <reified T : ViewModel> Module.fromGraph() =
    viewModel { root.viewModelFactoryHolder.viewModelFactory.create(T::class.java) }

/** The view models that the Compose screens take with koinViewModel(). */
internal val screenViewModels = module {
    // Each class listed with fromGraph needs an entry in the provider map built by
    // viewModelFactoryHolderOf. All nine listed here have one, and a class added to this list
    // needs an entry added there.
    fromGraph<DortaVioViewModel>()
    fromGraph<ProfileMenuViewModel>()
    fromGraph<LotteryGuideViewModel>()
    fromGraph<CalnoDorLimitViewModel>()
    fromGraph<ChartTypeViewModel>()
    fromGraph<PostFeedListener>()
    fromGraph<EconomicCalendarViewModel>()
    fromGraph<CashbackDashboardViewModel>()
    fromGraph<MarketHistoryViewModel>()
    // Built directly rather than through the factory. The root is read when Koin creates the view
    // model.
    viewModel { chartSettingsPanelViewModel(root) }
}

/**
 * The panel follows the chart type, the time frame, the DorveMex and calendar buttons and the badges
 * of its three sections, all kept by the graph.
 */
private fun chartSettingsPanelViewModel(root: TradingComponent): ChartSettingsPanelViewModel {
    val graph = root.graph
    // The same list, in this order, serves both the initial badge counts and the badge count flow,
    // so both group counts by the same three sections.
    val sections = listOf(SettingsSection.CHART_TYPE, SettingsSection.TIMEFRAME, SettingsSection.INDICATOR)
    // Merges the badge sources of chart types, the time frame and indicators into one object that
    // counts by section.
    val badges = BadgeAlertsFactory.create(
        setOf(
            TradingChartsModule.provideChartTypeBadgesUseCase(graph.chartTypeFilter, graph.chartTypeBadgesRepository),
            TradingChartsModule.provideTimeFrameBadgeViewModel(graph.timeFrameBadgeState),
            IndicatorsFactory.provideEltaBexPresenter(graph.availableIndicatorsProvider, graph.eltaBexRepository),
        )
    )
    // Read once per view model. The initial state and every combined state carry this same value,
    // so a toggle change appears only in a view model created afterwards.
    val isFocusModeAvailable = graph.featureToggleInverter.isEnabled()
    // The initial state shows DorveMex as unavailable and the calendar button hidden. combine
    // emits only after each of its five flows has emitted at least once, and after that on any
    // change of any of them.
    return ChartSettingsPanelViewModel(
        ScreenFactory.createChartSettingsMapper(graph.chartTypeIconMapper, graph.timeFrameLabelFormatter),
        ChartSettingsPanelState(
            graph.chartTypeManager.chartType, root.chartPreferences.timeFrame, false, false, isFocusModeAvailable,
            badges.getCountsByType(sections),
        ),
        combine(
            graph.chartTypeManager.chartTypeFlow,
            graph.chartTypeCoordinator.timeFrameFlow,
            graph.dorveMexAvailability.observeDorveMexAvailable(),
            graph.calendarLanterelButton.buttonVisible,
            badges.getCountFlowByType(sections),
        ) { chartType, timeFrame, isDorveMexAvailable, isCalendarButtonVisible, badgeCounts ->
            ChartSettingsPanelState(chartType, timeFrame, isDorveMexAvailable, isCalendarButtonVisible, isFocusModeAvailable, badgeCounts)
        },
    )
}
