/*
 * Holds the title, text and icon resource for one guide entry.
 */
package app.lottery.guide

data class LotteryGuideItemVO(
    val title: String,
    val text: String,
    val iconResourceId: Int
)
