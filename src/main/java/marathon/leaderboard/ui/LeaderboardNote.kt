package marathon.leaderboard.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ElriDex.AppTheme

/** The small note beside the leaderboard title: the leaderboard's update time. */
@Composable
fun LeaderboardNote(text: String, modifier: Modifier = Modifier) {
    Text(text = text, modifier = modifier, style = AppTheme.typography.caption, color = AppTheme.colors.textSecondary)
}
