/*
 * Binary sorting item; besides the DatedItem fields it keeps the account used and the matched vip
 * variant.
 */
package app.sorting

import app.trading.assets.BinAsset
import java.time.LocalDateTime

data class BinAssetSortingItem(
    val asset: BinAsset,
    override val isAvailable: Boolean,
    val isFavorite: Boolean,
    override val tradingStartTime: LocalDateTime?,
    val tradingStartTimeString: String?,
    val account: String,
    val vipAsset: BinAsset,
) : DatedItem<BinAsset>
