/*
 * Lets an AssetsFragment serve as a (MetaGroup) -> Unit callback; invoke goes through
 * dispatchMetaGroupClick, which casts the receiver and calls onClickAssetsMetaGroup.
 */
package com.mimenex.trading.modules.trading.assets

import gardaZa.MetaGroup

/** Function reference to [AssetsFragment.onClickAssetsMetaGroup]. */
internal class MetaGroupClickReference(private val receiver: Any) : (MetaGroup) -> Unit {
  fun dispatchMetaGroupClick(metaGroup: MetaGroup) {
    (receiver as AssetsFragment).onClickAssetsMetaGroup(metaGroup)
  }
  override fun invoke(metaGroup: MetaGroup) {
    dispatchMetaGroupClick(metaGroup)
  }
}
