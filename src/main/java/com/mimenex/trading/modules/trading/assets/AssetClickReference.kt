package com.mimenex.trading.modules.trading.assets

import kotlin.jvm.internal.FunctionReferenceImpl

/** Function reference to [AssetsFragment.onAssetClick]. */
internal class AssetClickReference(receiver: Any) :
    FunctionReferenceImpl(
        1,
        receiver,
        AssetsFragment::class.java,
        "onAssetClick",
        "onAssetClick(Ljava/lang/String;)V",
        0,
    ),
    (String) -> Unit {
  /**
   * Both invoke and direct calls cast the receiver, so a non-AssetsFragment receiver throws
   * ClassCastException.
   */
  fun dispatchAssetClick(assetId: String) {
    (receiver as AssetsFragment).onAssetClick(assetId)
  }
  override fun invoke(assetId: String) {
    dispatchAssetClick(assetId)
  }
}
