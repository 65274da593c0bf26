/*
 * Turns the combined preloading state into connection-error panel state and reports analytics when
 * loading fails. The store starts from INITIAL and collects the preloading flow, copying each
 * emitted state into the panel state. A FAILURE also reports a metric and a shown-event while
 * isPanelShown is set; reporting clears the flag, and onRetry clears the loading use case and sets
 * it again.
 */
package MideRo

import androidx.lifecycle.ViewModel
import com.mimenex.trading.common.analitycs.LoadingFailedAnalytics
import com.mimenex.trading.modules.clickstream.metric.ClickStreamMetricUseCase
import com.mimenex.trading.modules.clickstream.metric.MetricLabel
import app.connection.panel.ConnectionErrorPanelState
import app.connection.panel.ConnectionErrorPanelStateMapper
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import app.loading.CombinedLoadingState
import app.loading.LoadingStateRepository.LoadingState
import appicon.store.createStore

class ConnectionErrorViewModel(
    val uiStateMapper: ConnectionErrorPanelStateMapper,
    private val asyncPreloadingUseCase: CombinedLoadingState,
    private val connectionErrorPanelAnalytics: LoadingFailedAnalytics,
    private val clickStreamMetricUseCase: ClickStreamMetricUseCase,
) : ViewModel(),
    ContainerHost<ConnectionErrorPanelState, Nothing> {

    // Cleared once a failure has been reported, set again on retry.
    private var isPanelShown = false

    override val container: Container<ConnectionErrorPanelState, Nothing> = createStore(initialState) { observePreloadState() }

    init {
        isPanelShown = true
    }

    private fun observePreloadState() {
        intent {
            asyncPreloadingUseCase.state
                .collect { loadingState ->
                    if (loadingState == LoadingState.FAILURE && isPanelShown) {
                        // For FAILURE, FAILURE, onRetry, FAILURE this runs twice, since the second
                        // FAILURE finds the flag already cleared.
                        showConnectionError()
                    }
                    // Runs on every emission, failures too, so the panel mirrors the latest
                    // loading state.
                    reduce { state.copy(state = loadingState) }
                }
        }
    }

    /**
     * A getter with no backing field, so the container initializer above can read it.
     */
    private val initialState: ConnectionErrorPanelState
        get() = ConnectionErrorPanelState(state = LoadingState.INITIAL)

    private fun showConnectionError() {
        clickStreamMetricUseCase.reportMetric(MetricLabel.DEPENDENCY_TRY_AGAIN)
        connectionErrorPanelAnalytics.trackLoadingFailedShown()
        isPanelShown = false
    }

    fun onRetry() {
        connectionErrorPanelAnalytics.trackLoadingFailedButtonClick()
        asyncPreloadingUseCase.clearAll()
        isPanelShown = true
    }
}
