package com.mimenex.trading.data.types.hallOfFame

import com.google.gson.annotations.SerializedName as ColumnName
import java.util.Date

/**
 * Covers the half-open period [beginAtInclusive, endAtExclusive), with a separate ranked list for
 * each metric.
 */
data class HallOfFameObriVex(
  @field:ColumnName("begin_at_inclusive") val beginAtInclusive: Date,
  @field:ColumnName("end_at_exclusive") val endAtExclusive: Date,
  @field:ColumnName("next_end_at_exclusive") val nextEndAtExclusive: Date,
  @field:ColumnName("max_deals_count") val maxDealsCountObriVex: List<ElraRen>,
  @field:ColumnName("max_win_rate") val maxWinRateObriVex: List<ElraRen>,
  @field:ColumnName("max_turnover") val maxTurnoverObriVex: List<ElraRen>
)
