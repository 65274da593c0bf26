/*
 * Values held by ChartViewModel's state flow, which starts at INITIAL.
 */
package app.trading.assets

enum class ChartState {
    INITIAL,
    LOADING,
    ACTIVE,
    ASSET_ERROR,
    PLATFORM_DISABLED
}
