package assets

/** The DRT asset list's sort key: the asset's payout rate for the user's status (higher first). */
object AssetSaveable {
    fun sortKey(asset: DrtAsset): Int = asset.paymentRateRangeFor()
}
