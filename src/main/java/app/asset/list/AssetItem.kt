package app.asset.list

/**
 * Interface for asset items that have subtitle support.
 */
interface AssetItem : Identifiable {
    /**
     * Passed to the adapter's item and favorite click callbacks.
     */
    val ric: String
    val subtitle: String?
}

/** The asset rows under the names the mapper and the view holder use. */
typealias BlitzAssetVo = BlitzAssetVO
typealias DrtAssetVo = DrtAssetVO
typealias LockedAssetVo = CfdAssetVO
typealias VipAssetVo = CfdAssetVO
