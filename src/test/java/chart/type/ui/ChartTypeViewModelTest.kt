package chart.type.ui

import app.di3.MainComponentProvider
import app.injection.TradingComponent
import app.injection.graph
import app.navigation.FragmentScreen
import app.sheet.SheetManipulator
import chart.heikinashi2.HeikinAshiInfoProvider
import com.mimenex.trading.AppHostRunner
import com.mimenex.trading.modules.trading.charts.ChartType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/**
 * The chart-type picker, built as ScreenComponentImpl builds its view model. Heikin-Ashi is shown with a
 * "new" badge over the full row; choosing it the first time opens the Heikin-Ashi info sheet, hides the badge
 * and makes it the chart type; choosing it again opens no sheet.
 */
@RunWith(AppHostRunner::class)
class ChartTypeViewModelTest {

    @Test
    fun heikinAshiShowsItsInfoOnceAndBecomesTheChartType() {
        val graph = (MainComponentProvider.requireValue() as TradingComponent).graph
        val shown = mutableListOf<FragmentScreen>()
        graph.sheetController.setManipulator(object : SheetManipulator {
            override fun show(screen: FragmentScreen) { shown += screen }
            override fun replace(screen: FragmentScreen) = Unit
            override fun dismiss() = Unit
        })
        val before = graph.chartTypeManager.chartType
        try {
            val viewModel = ChartTypeViewModel(
                graph.melraVelStateMapper, graph.sheetController, graph.chartTypeManager, graph.chartTypeFilter,
                graph.chartTypeBadgeController, graph.expirationOptionSource,
            )
            val items = viewModel.uiStateMapper.toUiState(viewModel.uiState.stateFlow.value).chartTypeSelectorItems
            val heikinAshi = items.single { it.chartType == ChartType.HEIKIN_ASHI }
            assertTrue(heikinAshi.isFullSpan)
            assertTrue(heikinAshi.isNewBadgeVisible)
            assertEquals(1, items.count { it.isSelected })

            viewModel.onChartTypeSelected(ChartType.HEIKIN_ASHI)
            assertTrue(shown.single() is HeikinAshiInfoProvider)
            assertEquals(ChartType.HEIKIN_ASHI, graph.chartTypeManager.chartType)
            assertFalse(graph.chartTypeBadgeController.isBadgeVisible(ChartType.HEIKIN_ASHI))

            viewModel.onChartTypeSelected(ChartType.HEIKIN_ASHI)
            assertEquals(1, shown.size)
        } finally {
            graph.chartTypeManager.chartType = before
        }
    }
}
