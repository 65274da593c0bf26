/*
 * Raw guide inputs; the mapper formats the amounts and draw date.
 */
package lottery.guide

import java.util.Date

data class LotteryGuideState(
    val deposit: Long,
    val turnover: Long,
    val prizeDrawDate: Date
)
