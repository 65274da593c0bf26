/*
 * Single-method callback taking an Asset, so callers can pass lambdas.
 */
package app.trading.assets

fun interface AssetListener {
    fun onAssetChanged(asset: Asset)
}
