/*
 * Holds the formatted last and next update dates and the pages for display.
 */
package hallOfFame

import app.halloffame.adapter.HallOfFamePageAdapterItem

data class HallOfFameScreenVO(
    val lastUpdateDate: String,
    val nextUpdateDate: String,
    val pageAdapterItems: List<HallOfFamePageAdapterItem>,
)
