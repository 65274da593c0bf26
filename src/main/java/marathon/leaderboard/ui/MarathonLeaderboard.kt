package marathon.leaderboard.ui

import com.mimenex.trading.R
import app.text.styling.TextSource

object MarathonLeaderboard {

    /**
     * Fixed sample rows: places 1 to 3 get flag and medal icons, places 4 and 5 get none.
     */
    private val listItems = listOf(
        createNamedItem(id = "ID40031***", place = 1),
        createNamedItem(id = "ID40032***", place = 2),
        createNamedItem(id = "You", place = 3, textColor = R.color.strokeAccentColor),
        createRankItem(place = 4),
        createRankItem(place = 5),
    )

    val leaderboard: MarathonLeaderboard2 = MarathonLeaderboard2(listItems = listItems)

    /**
     * The id argument becomes the shown name; the item id is the place, so places must differ.
     */
    private fun createNamedItem(id: String, place: Int, textColor: Int = R.color.textPrimary) = MarathonLeaderboardItem2(
        id = place.toString(),
        place = place.toString(),
        name = TextSource.StringSource(id),
        placeDrawableRes = R.drawable.ic_flag_cg,
        rankDrawableRes = R.drawable.ic_medal_16,
        coinCash = "$1000",
        pointsReward = "9 999 999 999",
        textColorRes = textColor,
    )

    /**
     * The name is built from the place; place 4 gives "ID40034***".
     */
    private fun createRankItem(place: Int) = MarathonLeaderboardItem2(
        id = place.toString(),
        place = place.toString(),
        name = TextSource.StringSource("ID4003$place***"),
        placeDrawableRes = null,
        rankDrawableRes = null,
        coinCash = "RFT $1000",
        pointsReward = "7 999 999 999",
        textColorRes = R.color.textPrimary,
    )
}
