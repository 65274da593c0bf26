/*
 * Supplies a sticky header lambda that draws the title row above a divider and ignores its Int
 * argument.
 */
package marathon.leaderboard.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

object LeaderboardComposables {
    val stickyHeader: @Composable LazyItemScope.(Int) -> Unit = {
        TitleRow()
        HorizontalDivider()
    }
}
