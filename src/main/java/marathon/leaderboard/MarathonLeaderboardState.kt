/*
 * Holds the mapper's inputs: update time, current user id, stage finality, current-stage prizes
 * and leaderboard entries.
 */
package marathon.leaderboard

import com.mimenex.trading.data.types.marathon.MarathonEvent
import com.mimenex.trading.data.types.marathon.MarathonLeaderboardItem

data class MarathonLeaderboardState(
    val updatedAt: Long,
    val userId: String,
    val isStageFinal: Boolean,
    val currentStagePrizes: List<MarathonEvent.Prize>,
    val marathonLeaderboardItems: List<MarathonLeaderboardItem>
)
