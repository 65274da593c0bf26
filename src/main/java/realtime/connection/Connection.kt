/*
 * Contract for a connection that can be opened, closed, checked and observed through listeners.
 */
package realtime.connection

interface Connection {
    fun addListener(listener: ConnectionListener)
    fun disconnect()
    fun connect()
    val isConnected: Boolean
}
