package app.assets

import app.asset.list.Identifiable
import gardaZa.MetaGroup

/**
 * currentAssetsMetaGroup uses AssetsController's numbering: 0 and 2 are options, 1 is CFD, 3 is
 * DRT.
 */
data class AssetsStateVO(
    val assetsMetaGroups: List<MetaGroup>,
    val isMetaGroupsVisible: Boolean,
    val currentAssetsMetaGroup: Int,
    val isPaymentRateHeaderVisible: Boolean,
    val isCfdOnDemoLabelVisible: Boolean,
    val isPaymentRateForVipVisible: Boolean,
    val assetAdapterItems: List<Identifiable>,
)

/** The asset picker state under the name the state builder gives it. */
typealias AssetsState = AssetsStateVO
