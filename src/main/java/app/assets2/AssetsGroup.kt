/*
 * Holds an integer metaGroup together with the list of AssetItem values grouped under it.
 */
package app.assets2

import app.asset.list.AssetItem

data class AssetsGroup(
    val metaGroup: Int,
    val assets: List<AssetItem>
) {

    override fun toString(): String {
        return "AssetsVO(metaGroup=$metaGroup, assets=$assets)"
    }
}
