package com.mimenex.trading.modules.trading.assets

import gardaZa.MetaGroup
import kotlin.jvm.internal.FunctionReferenceImpl

/** Function reference to [AssetsFragment.onClickAssetsMetaGroup]. */
internal class MetaGroupClickReference(receiver: Any) :
    FunctionReferenceImpl(
        1,
        receiver,
        AssetsFragment::class.java,
        "onClickAssetsMetaGroup",
        "onClickAssetsMetaGroup(Lcom/mimenex/trading/views/components/metagroup/common/MetaGroup;)V",
        0,
    ),
    (MetaGroup) -> Unit {
  /**
   * The receiver is cast on every click rather than at construction, so a wrong receiver type only
   * fails when invoked.
   */
  fun dispatchMetaGroupClick(metaGroup: MetaGroup) {
    (receiver as AssetsFragment).onClickAssetsMetaGroup(metaGroup)
  }
  override fun invoke(metaGroup: MetaGroup) {
    dispatchMetaGroupClick(metaGroup)
  }
}
