/*
 * Drives the chart settings toolbar. On view attach it starts five coroutine collectors, which
 * push the chart type icon, the time frame label, two badge flags and the settings-control state
 * into the view. Its click handlers open the matching sheet screen through the sheet controller,
 * and most of them report an analytics event first. Every update goes through a null-safe view
 * call, so an emission that arrives while no view is set does nothing.
 */
package com.mimenex.trading.modules.trading.toolbar.components.chart.settings

import app.auth.popup.AssetSelector
import app.chart.timeframe.TimeFrameViewModel
import app.invitefriend3.InviteFriendBaitFragmentFactory
import app.mvp.ScopeProvider
import app.sheet.SheetController
import app.signals.history.DorveMexScreenUseCase
import app.trading.calendar.CalendarSheetOpener
import app.chart.settings3.ChartSettingsControlProvider
import app.trading.screens.IndicatorsFragmentProvider
import app.trading.screens.TimeFrameScreen
import chart.type.ui.ChartTypeFragmentFactory
import chart.type.ui.ChartTypeIndexSource
import com.mimenex.trading.common.analitycs.DrawingToolsAnalytics
import com.mimenex.trading.common.analitycs.EconomicCalendarEvents
import com.mimenex.trading.common.analitycs.ReferralAnalytics
import com.mimenex.trading.common.analitycs.TradingSignalReporter
import com.mimenex.trading.modules.trading.drawing.DrawingToolsScreen
import com.mimenex.trading.presentation.AsyncPresenter
import eltabex.BadgeCountFlow
import trading.chart.badges.ChartTypeBadgeController

/**
 * The scope factory is handed to AsyncPresenter, and the collectors below are launched in that
 * scope.
 */
class ChartSettingsPresenter internal constructor(
    coroutineScopeFactory: ScopeProvider,
    private val chartTypeIconUseCase: ChartTypeIndexSource,
    private val timeFrameUseCase: TimeFrameViewModel,
    private val eltaBexInteractor: BadgeCountFlow,
    private val chartTypeBadgesUseCase: ChartTypeBadgeController,
    private val sheetController: SheetController,
    private val dorveMexScreenUseCase: DorveMexScreenUseCase,
    private val chartSettingsControlInteractor: ChartSettingsControlProvider,
    private val dorveMexAnalytics: TradingSignalReporter,
    private val drawingToolsAnalytics: DrawingToolsAnalytics,
    private val tabManager: AssetSelector,
    private val inviteFriendAnalytics: ReferralAnalytics,
    private val calendarPreviewLauncher: CalendarSheetOpener,
    private val calendarAnalytics: EconomicCalendarEvents
) : AsyncPresenter<ChartSettingsView>(coroutineScopeFactory) {

    private fun observeChartTypeBadges() {
        launch {
            chartTypeBadgesUseCase.badgeCount
                .collect {
                    // The badge shows only for a positive count: 3 shows it, while 0 or a negative
                    // value hides it.
                    view?.setChartTypeBadgeVisibility(it > 0)
                }
        }
    }

    private fun observeEltaBex() {
        launch {
            eltaBexInteractor.getBadgeCountFlow()
                .collect {
                    // Same positive-count rule as the chart type badge, applied to the indicators
                    // badge.
                    view?.setIndicatorsBadgeVisibility(it > 0)
                }
        }
    }


    private fun observeChartSettings() {
        launch {
            // Each emitted control state goes to render unchanged, with no filtering or mapping
            // here.
            chartSettingsControlInteractor.observeChartSettingsControl().collect { settingsControl ->
                view?.render(settingsControl)
            }
        }
    }

    private fun observeChartTypeIcon() {
        launch {
            chartTypeIconUseCase.toIndexFlow()
                .collect {
                    view?.setChartTypeIconRes(it)
                }
        }
    }

    private fun observeTimeFrame() {
        launch {
            timeFrameUseCase.labels
                .collect {
                    view?.setTimeFrameValue(it)
                }
        }
    }

    /**
     * Each attach launches five new collectors, which deliver to the view as their flows emit.
     */
    override fun onViewAttached(view: ChartSettingsView) {
        super.onViewAttached(view)
        observeChartTypeIcon()
        observeTimeFrame()
        observeEltaBex()
        observeChartTypeBadges()
        observeChartSettings()
    }

    fun onTimeFrameClick() {
        // Time frame, indicators and chart type clicks open fixed screens and report no analytics
        // event.
        sheetController.replaceScreen(TimeFrameScreen())
    }

    fun onIndicatorsClick() {
        sheetController.replaceScreen(IndicatorsFragmentProvider())
    }

    fun onSignalsClick() {
        dorveMexAnalytics.reportDorveMexClick()
        // The screen comes from the use case, so this handler does not choose which signals screen
        // appears.
        val screen = dorveMexScreenUseCase.getScreen()
        sheetController.replaceScreen(screen)
    }

    fun onChartTypeClick() {
        sheetController.replaceScreen(ChartTypeFragmentFactory())
    }

    fun onCalendarClick() {
        calendarAnalytics.trackLanterelClick()
        // The calendar opens through its own launcher rather than the sheet controller.
        calendarPreviewLauncher.showCalendarPreview()
    }

    fun onDrawingToolsClick() {
        drawingToolsAnalytics.trackToolsClick()
        // With no current asset the click is still tracked, but no screen opens, because the tools
        // screen needs the asset id.
        val currentAsset = tabManager.currentAsset ?: return
        val screen = DrawingToolsScreen(assetId = currentAsset.id)
        sheetController.replaceScreen(screen)
    }

    fun onInviteFriendClick() {
        inviteFriendAnalytics.showReferralBlueBannerOpen()
        // The same interactor whose flow feeds render is told about the invite icon before the
        // referral screen replaces the sheet.
        chartSettingsControlInteractor.updateInviteFriendIcon()
        sheetController.replaceScreen(InviteFriendBaitFragmentFactory())
    }

}
