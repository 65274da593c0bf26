/*
 * Connects on each foreground transition and only schedules a timeout on each background one.
 */
package app.init

import app.network4.ConnectionManager

class ConnectionInitializer(
    private val connectionManager: ConnectionManager,
) : LifecycleInitializer {
    override fun onForeground() {
        connectionManager.connect()
    }

    override fun onBackground() {
        connectionManager.scheduleTimeout()
    }
}
