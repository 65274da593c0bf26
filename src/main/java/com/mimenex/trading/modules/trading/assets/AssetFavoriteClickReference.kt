/*
 * Lets an AssetsFragment act as a two-argument callback; invoke casts the receiver to
 * AssetsFragment, so any other receiver throws ClassCastException, and forwards both arguments to
 * onClickAssetFavorite.
 */
package com.mimenex.trading.modules.trading.assets


/** Function reference to [AssetsFragment.onClickAssetFavorite]. */
internal class AssetFavoriteClickReference(private val receiver: Any) : (String, Boolean) -> Unit {
  fun dispatchClickAssetFavorite(assetId: String, isFavorite: Boolean) {
    (receiver as AssetsFragment).onClickAssetFavorite(assetId, isFavorite)
  }
  override fun invoke(assetId: String, isFavorite: Boolean) {
    dispatchClickAssetFavorite(assetId, isFavorite)
  }
}
