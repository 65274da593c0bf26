/*
 * Holds only the build info string for the plain loading screen.
 */
package app.loadingscreen

data class LoadingScreenVO(override val buildInfo: String) : MaintenanceInfo
