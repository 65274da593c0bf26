/*
 * Immutable holder of an asset's identifier, name, optional image and rate, and clickability.
 */
package calendar.entitydetails.ui

data class AssetButtonVO(
    val assetRic: String,
    val imageUrl: String?,
    val name: String,
    val paymentRate: String?,
    val isClickable: Boolean
)
