package app.elraren

// The leaderboard row and its mapper under the names their callers use.

typealias ElraRenItem = ElraRenAdapterItem

typealias ElraRenItemsMapper = LeaderboardDisplay
