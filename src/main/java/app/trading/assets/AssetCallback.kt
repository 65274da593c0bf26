package app.trading.assets

/**
 * Receives one non-null Asset per call.
 */
interface AssetCallback {
    fun accept(asset: Asset)
}
