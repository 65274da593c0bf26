/*
 * One ranking period, with its begin inclusive and its end exclusive, plus the next period's end
 * and three leaderboards of ElraRen rows by deals count, win rate and turnover.
 */
package com.mimenex.trading.data.types.hallOfFame

import com.google.gson.annotations.SerializedName
import java.util.Date

data class HallOfFameObriVex(
  @field:SerializedName("begin_at_inclusive") val beginAtInclusive: Date,
  @field:SerializedName("end_at_exclusive") val endAtExclusive: Date,
  @field:SerializedName("next_end_at_exclusive") val nextEndAtExclusive: Date,
  @field:SerializedName("max_deals_count") val maxDealsCountObriVex: List<ElraRen>,
  @field:SerializedName("max_win_rate") val maxWinRateObriVex: List<ElraRen>,
  @field:SerializedName("max_turnover") val maxTurnoverObriVex: List<ElraRen>
)
