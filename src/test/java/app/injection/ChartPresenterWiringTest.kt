package app.injection

import com.mimenex.trading.AppHostRunner
import app.di3.MainComponentProvider
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith

/**
 * Chart per tool: the screen component builds each tool's chart presenter with the
 * members the base ChartPresenter reads on attach, shared with the rest of the graph.
 */
@RunWith(AppHostRunner::class)
class ChartPresenterWiringTest {

    @Test
    fun chartPresentersOfEveryToolShareTheGraphsChartObjects() {
        val screens = MainComponentProvider.requireValue().screenBuilder().build()
        val bin = screens.binChartPresenter()
        val cfd = screens.cfdChartPresenter()
        val drt = screens.drtChartPresenter()
        assertNotSame(bin, screens.binChartPresenter())

        for (presenter in listOf(cfd, drt, screens.binChartPresenter())) {
            // one router of the indicators, one indicators manager, one tab manager... per graph
            assertSame(bin.indicatorChartRouter, presenter.indicatorChartRouter)
            assertSame(bin.indicatorsManager, presenter.indicatorsManager)
            assertSame(bin.tabManager, presenter.tabManager)
            assertSame(bin.connectionManager, presenter.connectionManager)
            assertSame(bin.assetQuotesContainer, presenter.assetQuotesContainer)
            assertSame(bin.chartTypeController, presenter.chartTypeController)
        }
    }
}
