/*
 * Wraps the loading state that decides whether the connection error panel shows.
 */
package app.connection.panel

import app.loading.LoadingStateRepository.LoadingState

data class ConnectionErrorPanelState(
    val state: LoadingState
)
