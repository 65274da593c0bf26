package marathon.leaderboard.ui

/**
 * Equality compares the whole row list, item by item.
 */
data class MarathonLeaderboard2(
    val listItems: List<MarathonLeaderboardItem2>,
) {
    // Reported under its view-object name.
    override fun toString(): String = "MarathonLeaderboardVO(listItems=$listItems)"
}
