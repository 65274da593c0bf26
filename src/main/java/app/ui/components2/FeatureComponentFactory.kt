/*
 * Maps each ComponentFactory method to a trading screen and creates a new instance on every call.
 * Only createToggleComponent reads state: it asks FeatureFlags each time, so a changed flag
 * affects the next call without rebuilding the factory.
 */
package app.ui.components2

import app.flags.FeatureFlags
import app.navigation.Navigation
import app.trading.screens.BinChartScreen
import app.trading.screens.CfdChartFragmentProvider
import app.navigation.FragmentScreen
import app.trading.screens.MainScreen
import app.trading.screens.TradingPlatformScreen
import app.lanterel.TraderRoomScreen

class FeatureComponentFactory(
    private val featureToggle: FeatureFlags
) : ComponentFactory {

    override fun createToggleComponent(): FragmentScreen {
        // isEnabled() true gives TraderRoomScreen, false gives TradingPlatformScreen.
        return if(featureToggle.isEnabled()) TraderRoomScreen() else TradingPlatformScreen()
    }

    override fun createCheckboxComponent(): FragmentScreen {
        return BinChartScreen()
    }

    override fun createRadioComponent(): FragmentScreen {
        return CfdChartFragmentProvider()
    }

    override fun createSwitchComponent(): FragmentScreen {
        return MainScreen()
    }

}
