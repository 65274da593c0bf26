package lottery.guide

import app.lottery.guide.LotteryGuideItem

/**
 * Holds the guide steps already formatted, in the order they show.
 */
internal data class LotteryGuideUiState(
    val lotteryGuideItemVOs: List<LotteryGuideItem>
)
