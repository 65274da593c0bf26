/*
 * Lets an AssetsFragment act as a (String) -> Unit callback; each call casts the receiver and
 * forwards the asset id to onAssetClick.
 */
package com.mimenex.trading.modules.trading.assets


/** Function reference to [AssetsFragment.onAssetClick]. */
internal class AssetClickReference(private val receiver: Any) : (String) -> Unit {
  fun dispatchAssetClick(assetId: String) {
    (receiver as AssetsFragment).onAssetClick(assetId)
  }
  override fun invoke(assetId: String) {
    dispatchAssetClick(assetId)
  }
}
