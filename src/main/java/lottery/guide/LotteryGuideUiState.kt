/*
 * Holds the ready-to-show guide steps built by the mapper, in order.
 */
package lottery.guide

import app.lottery.guide.LotteryGuideItemVO

data class LotteryGuideUiState(
    val lotteryGuideItemVOs: List<LotteryGuideItemVO>
)
