package ellelor

import app.di3.MainComponentProvider
import app.injection.TradingComponent
import app.injection.graph
import app.trading.asset.AssetTab
import com.mimenex.trading.AppHostRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/**
 * The multi-asset tabs (AppGraph.elleLorUseCase): tabs are added up to the configured limit; adding one more
 * at the limit evicts the tab it was opened from and puts the new tab in that slot.
 */
@RunWith(AppHostRunner::class)
class ElleLorUseCaseTest {

    @Test
    fun atTheTabLimitANewTabReplacesTheOneItWasOpenedFrom() {
        val root = MainComponentProvider.requireValue() as TradingComponent
        val tabs = root.graph.elleLorUseCase
        tabs.removeTabs(tabs.getTabs().toSet())
        val opened = (0 until tabs.maxTabs).map { AssetTab("RIC$it", "bin", "Asset $it") }
        opened.forEach { tabs.openTabAlternate(null, it) }
        assertEquals(opened, tabs.getTabs())
        assertTrue(tabs.isAtLimit())

        val extra = AssetTab("EXTRA", "bin", "Extra")
        tabs.openTabAlternate(opened[1], extra)
        assertEquals(opened.toMutableList().apply { set(1, extra) }, tabs.getTabs())
        assertEquals(tabs.getTabs(), root.graph.elleLorStore.elleLorView.value)
    }
}
