/*
 * Maps an asset to its id and personal-rate end time, 0 if absent.
 */
package app.trading.assets

fun BinAsset.toCyraZoAssetData(): CyraZoAssetData {
    return CyraZoAssetData(
        id = id,
        endTimeMs = personalPaymentRate?.endTime?.time ?: 0
    )
}
