/*
 * Drives the chart settings presenter through its five button handlers and checks which sheet
 * screens it asks for, in click order. A recording SheetManipulator is installed on the graph's
 * sheet controller, so every replace call lands in one list whose indexes match the order of the
 * clicks. The asset and the demo account type are set before the presenter is taken from the
 * screen component and before any click.
 */
package com.mimenex.trading.modules.trading.toolbar.components.chart.settings

import app.di3.MainComponentProvider
import app.di3.ScreenComponentProvider
import app.injection.TradingComponent
import app.injection.graph
import app.navigation.FragmentScreen
import app.sheet.SheetManipulator
import app.trading.assets.Asset
import app.trading.assets.CfdAsset
import app.trading.screens.DorveMexUnavailableScreen
import app.trading.screens.IndicatorsFragmentProvider
import app.trading.screens.TimeFrameScreen
import chart.type.ui.ChartTypeFragmentFactory
import com.mimenex.trading.AppHostRunner
import com.mimenex.trading.data.types.status.Status
import com.mimenex.trading.modules.trading.drawing.DrawingToolsScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/**
 * Each button of the chart settings toolbar (the component's ChartSettingsPresenter) puts its sheet in
 * place: time frame, indicators, chart type, drawing tools of the current asset, and signals, which on a demo
 * account is the "unavailable" screen. (Invite friend needs a loaded user status.)
 */
@RunWith(AppHostRunner::class)
class ChartSettingsPresenterTest {

    @Test
    fun eachButtonReplacesTheSheetWithItsScreen() {
        // Clears any screen-scoped component left by an earlier test before requireValue is called
        // below.
        ScreenComponentProvider.reset()
        val root = MainComponentProvider.requireValue() as TradingComponent
        val graph = root.graph
        val replaced = mutableListOf<FragmentScreen>()
        // Only replace records anything; a screen opened through show or a dismiss call is not
        // counted, so the size check of 5 would fail.
        graph.sheetController.setManipulator(object : SheetManipulator {
            override fun show(screen: FragmentScreen) = Unit
            override fun replace(screen: FragmentScreen) { replaced += screen }
            override fun dismiss() = Unit
        })
        graph.tabManager.selectAsset(
            CfdAsset(77, "Tesla", "TSLA", true, 0, Asset.Icon(null), emptyMap(), setOf("demo"),
                Status("free", "free", Status.Criteria(null, 0, null), null))
        )
        // The demo account type is what sends the signals click to the unavailable screen checked
        // at index 4.
        root.accountManager.setAccountType("demo")
        val presenter = ScreenComponentProvider.requireValue().chartSettingsPresenter()

        presenter.onTimeFrameClick()
        presenter.onIndicatorsClick()
        presenter.onChartTypeClick()
        presenter.onDrawingToolsClick()
        presenter.onSignalsClick()

        assertEquals(5, replaced.size)
        assertTrue(replaced[0] is TimeFrameScreen)
        assertTrue(replaced[1] is IndicatorsFragmentProvider)
        assertTrue(replaced[2] is ChartTypeFragmentFactory)
        assertTrue(replaced[3] is DrawingToolsScreen)
        // The drawing tools fragment must carry the selected asset's id 77 in its arguments; the
        // default of -1 makes a missing argument fail the check instead of matching by accident.
        assertEquals(77, replaced[3].createFragment().requireArguments().getInt("asset_id", -1))
        assertTrue(replaced[4] is DorveMexUnavailableScreen)
    }
}
