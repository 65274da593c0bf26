/*
 * Names a list of leaderboard entries as one leaderboard type.
 */
package com.mimenex.trading.data.types

typealias Leaderboard = List<LeaderboardEntry>
