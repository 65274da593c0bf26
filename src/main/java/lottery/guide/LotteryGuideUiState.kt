package lottery.guide

import app.lottery.guide.LotteryGuideItemVO as LotteryGuideItem

/**
 * Holds the guide steps already formatted, in the order they show.
 */
data class LotteryGuideUiState(
    val lotteryGuideItemVOs: List<LotteryGuideItem>
)
