/*
 * Holds one composable lambda that draws the marathon leaderboard screen inside the app theme.
 */
package app.marathon.leaderboard

import androidx.compose.runtime.Composable
import app.theme.AppTheme
import marathon.leaderboard.ui.MarathonLeaderboardUiScreen

internal object MarathonLeaderboardComposables {
    val contentLambda: @Composable () -> Unit = {
        AppTheme {
            MarathonLeaderboardUiScreen()
        }
    }
}
