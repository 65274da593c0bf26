/*
 * Callback that receives the previous asset, which may be null, and the asset replacing it.
 */
package app.trading.assets

fun interface AssetChangeListener {
    fun onAssetChanged(oldAsset: Asset?, newAsset: Asset)
}
