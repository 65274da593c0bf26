package tournament.vo

/**
 * One row of the tournament card's prize table: the place (or range of places), the formatted
 * prize and the colour it is drawn in.
 */
data class PrizeVo(
    val placeNumber: String,
    val amountText: String,
    val amountColor: Int,
)
