package app.trading.assets

fun BinAsset.toCyraZoAssetData(): CyraZoAssetData {
    return CyraZoAssetData(
        assetId = id,
        endTimestamp = personalPaymentRate?.endTime?.time ?: 0
    )
}
