package connection

import androidx.compose.runtime.Composable

object ConnectionErrors {
    /** The panel shown while the app cannot reach the server. */
    @Composable
    fun ConnectionErrorPanel() = notifications.ConnectionErrorPanel()
}
