/*
 * Callback interface notified with the new HostConfig after it changes.
 */
package app.api2

fun interface HostConfigListener {
    fun onHostConfigChanged(hostConfig: HostConfig)
}
