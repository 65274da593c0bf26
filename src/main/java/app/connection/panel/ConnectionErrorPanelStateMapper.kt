/*
 * Maps loading state to panel visibility: only FAILURE shows the panel, and every other state
 * hides it.
 */
package app.connection.panel

import app.loading.LoadingStateRepository.LoadingState

class ConnectionErrorPanelStateMapper {
    fun toUiState(connectionErrorPanelState: ConnectionErrorPanelState): ConnectionErrorPanelUiState =
        ConnectionErrorPanelUiState(
            connectionErrorPanelState.state == LoadingState.FAILURE
        )
}
