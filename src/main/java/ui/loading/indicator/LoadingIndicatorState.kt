/*
 * Loading-indicator settings, hidden by default, with the colour defaulting to 0.
 */
package ui.loading.indicator

data class LoadingIndicatorState(
    val showLoadingIndicator: Boolean = false,
    val indicatorColor: Int = 0
)
