/*
 * Builds a fixed five-row sample leaderboard, exposed as leaderboard. Places one to three carry
 * flag and medal icons, and places four and five carry none. The third row reads You in the accent
 * colour.
 */
package marathon.leaderboard.ui

import com.mimenex.trading.R
import app.text.styling.AppResources.TextSource

object MarathonLeaderboard {

    private val listItems = listOf(
        createNamedItem(id = "ID40031***", place = 1),
        createNamedItem(id = "ID40032***", place = 2),
        createNamedItem(id = "You", place = 3, textColor = R.color.strokeAccentColor),
        createRankItem(place = 4),
        createRankItem(place = 5),
    )

    val leaderboard: MarathonLeaderboard2 = MarathonLeaderboard2(listItems = listItems)

    /**
     * The row id and place both come from place, so ids stay unique while the shown label is the
     * id argument.
     */
    private fun createNamedItem(id: String, place: Int, textColor: Int = R.color.textPrimary) = MarathonLeaderboardItem2(
        id = place.toString(),
        place = place.toString(),
        idName = TextSource.String(id),
        flagIconRes = R.drawable.ic_flag_cg,
        prizeIconRes = R.drawable.ic_medal_16,
        prizeDescription = "$1000",
        score = "9 999 999 999",
        textColor = textColor,
    )

    /**
     * The label is built from place, so place 4 gives ID40034***.
     */
    private fun createRankItem(place: Int) = MarathonLeaderboardItem2(
        id = place.toString(),
        place = place.toString(),
        idName = TextSource.String("ID4003$place***"),
        flagIconRes = null,
        prizeIconRes = null,
        prizeDescription = "RFT $1000",
        score = "7 999 999 999",
        textColor = R.color.textPrimary,
    )
}
