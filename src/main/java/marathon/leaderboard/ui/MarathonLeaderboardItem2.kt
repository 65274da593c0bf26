package marathon.leaderboard.ui

/** A row of the marathon stage leaderboard, under the name the leaderboard state and mapper use. */
typealias MarathonLeaderboardItem2 = MarathonLeaderboardItemVO
