/*
 * Carries whether the connection error panel is shown, as the mapper decides.
 */
package app.connection.panel

data class ConnectionErrorPanelUiState(
    val isVisible: Boolean
)
