/*
 * Carries the toolbar's update-time subtitle and the leaderboard rows for rendering.
 */
package marathon.leaderboard

import marathon.leaderboard.ui.MarathonLeaderboard2
import app.text.styling.TextSource

data class MarathonLeaderboardUiState(
    val toolbarUpdatedAtText: TextSource,
    val marathonLeaderboardVO: MarathonLeaderboard2
)
