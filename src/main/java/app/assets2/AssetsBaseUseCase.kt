package app.assets2

import app.asset.list.AssetItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The asset rows of one meta group of the asset picker ([metaGroup]: 0 options, 1 CFD, 2 blitz,
 * 3 DRT) for an account.
 */
abstract class AssetsBaseUseCase(val metaGroup: Int) {

    abstract fun fetchAssets(account: String): Flow<List<AssetItem>>

    /** The rows with their meta group, as the picker's state is built from them. */
    fun observeGroup(account: String): Flow<AssetsGroup> = fetchAssets(account).map { AssetsGroup(metaGroup, it) }
}
