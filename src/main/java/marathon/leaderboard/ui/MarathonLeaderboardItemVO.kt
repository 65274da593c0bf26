/*
 * Holds one leaderboard row's preformatted display values and resource ids; the flag and prize
 * icon ids are nullable.
 */
package marathon.leaderboard.ui

import app.text.styling.AppResources.TextSource
import compose.ext.Identifiable

data class MarathonLeaderboardItemVO(
    override val id: String,
    val place: String,
    val idName: TextSource,
    val flagIconRes: Int?,
    val prizeIconRes: Int?,
    val prizeDescription: String,
    val score: String,
    val textColor: Int
) : Identifiable
