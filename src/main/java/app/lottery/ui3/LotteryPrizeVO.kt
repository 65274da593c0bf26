/*
 * One prize card: an image link plus string resource ids for title and description.
 */
package app.lottery.ui3

import androidx.annotation.StringRes

data class LotteryPrizeVO(
    val imageUrl: String,
    @StringRes val titleRes: Int,
    @StringRes val descriptionRes: Int
)
