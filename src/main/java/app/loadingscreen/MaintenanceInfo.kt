/*
 * Sealed contract for maintenance screen data; every implementation exposes a buildInfo string.
 */
package app.loadingscreen

sealed interface MaintenanceInfo {
    val buildInfo: String
}
