/*
 * Invoking this scope sends the tab navigation controller to a new LeaderboardScreen.
 */
package app.marathon2

import kotlinx.coroutines.CoroutineScope
import app.marathon.leaderboard.LeaderboardScreen

internal suspend operator fun CoroutineScope.invoke() {
  tabNavigationController.navigateCallback(LeaderboardScreen())
}
