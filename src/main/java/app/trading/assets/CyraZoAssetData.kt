/*
 * Pairs an id with an end time in milliseconds; equality compares both.
 */
package app.trading.assets

data class CyraZoAssetData(
    private val id: Int,
    private val endTimeMs: Long
)
