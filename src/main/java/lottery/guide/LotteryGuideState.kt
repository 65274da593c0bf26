package lottery.guide

import java.util.Date

/**
 * Raw values only; the mapper formats money and date for display.
 */
internal data class LotteryGuideState(
    val deposit: Long,
    val turnover: Long,
    val prizeDrawDate: Date
)
