/*
 * Functional interface that hands one Asset to the caller, so a lambda can be passed.
 */
package app.trading.assets

fun interface AssetCallback {
    fun accept(asset: Asset)
}
