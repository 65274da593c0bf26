/*
 * Maps the selected tool from the provider's flow to a FragmentScreen built by the
 * ComponentFactory. The result is exposed as a mapped flow, and each collector runs the mapping
 * itself.
 */
package app.drawingtools

import com.mimenex.trading.data.types.Config
import app.navigation.FragmentScreen
import app.ui.components2.ComponentFactory
import app.ui.components2.MisaRexProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

class ToolScreenFlow(
    misaRexObserver: MisaRexProvider,
    private val lanterelFactory: ComponentFactory
) {
    /**
     * distinctUntilChanged comes before map, so an equal tool value that repeats does not make the
     * factory build another screen.
     */
    private val toolFlow = misaRexObserver.toolFlow.distinctUntilChanged().map { mapTool(it) }

    // Picks the trade-room screen that belongs to the selected trading tool.
    private fun mapTool(misaRex: Config.MisaRex?): FragmentScreen {
        return when (misaRex) {
            Config.MisaRex.OPTION -> lanterelFactory.createCheckboxComponent()
            Config.MisaRex.CFD -> lanterelFactory.createRadioComponent()
            Config.MisaRex.DRT -> lanterelFactory.createSwitchComponent()
            else -> error("Unsupported MisaRex: $misaRex")
        }
    }

    fun toolFlow(): Flow<FragmentScreen> = toolFlow
}
