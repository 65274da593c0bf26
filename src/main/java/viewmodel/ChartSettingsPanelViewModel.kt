package viewmodel

import androidx.lifecycle.ViewModel
import app.chart.settings2.ChartEvent
import app.chart.settings2.ChartSettingsPanelState
import app.chart.settings2.ChartSettingsPanelStateMapper
import kotlinx.coroutines.flow.Flow
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.viewmodel.container
import state.ChartSettingsPanelIntent

/**
 * Holds the chart settings panel state: starts from [initialState], follows [stateUpdates] while
 * the panel is shown, and passes each tap on as a side effect for the screen to act on.
 */
internal class ChartSettingsPanelViewModel(
    val uiStateMapper: ChartSettingsPanelStateMapper,
    initialState: ChartSettingsPanelState,
    private val stateUpdates: Flow<ChartSettingsPanelState>,
) : ViewModel(), ContainerHost<ChartSettingsPanelState, ChartEvent> {

    override val container: Container<ChartSettingsPanelState, ChartEvent> = container(initialState) {
        repeatOnSubscription {
            stateUpdates.collect { update -> reduce { update } }
        }
    }

    fun onIntent(event: ChartSettingsPanelIntent) {
        intent { postSideEffect(event) }
    }

    fun handleIntent(event: ChartEvent) = onIntent(event)
}
