/*
 * Always-available deep-link scenario that ignores the link's contents: it selects the LANTEREL
 * tab, calls trackToolsClick, then pops a screen from the fullscreen controller.
 */
package app.deeplink

import app.fullscreen.NavigationController
import app.navigation.Navigation.TabType
import app.sheet.SheetController
import app.tabs.TabNavigationController
import com.mimenex.trading.data.types.ParsedLink

class LanteRelScenario(
    private val tabNavigationController: TabNavigationController,
    private val sheetController: SheetController,
    private val fullscreenController: NavigationController
) : DeeplinkScenario {

    /**
     * Within with, the unqualified selectTab call goes to the tab navigation controller.
     */
    override suspend fun handle(parsedLink: ParsedLink): Unit = with(tabNavigationController) {
        selectTab(TabType.LANTEREL)
        sheetController.apply {
            trackToolsClick()
        }
        fullscreenController.popScreen()
    }

    override suspend fun isAvailable(): Boolean = true
}
