/*
 * DRT sorting item holding the asset, availability, favorite flag and an optional trading start
 * with its message.
 */
package app.sorting

import app.trading.assets.DrtAsset
import java.time.LocalDateTime

data class DrtAssetSortingItem(
    val asset: DrtAsset,
    override val isAvailable: Boolean,
    val isFavorite: Boolean,
    override val tradingStartTime: LocalDateTime?,
    val tradingStartTimeString: String?,
) : DatedItem<DrtAsset>
