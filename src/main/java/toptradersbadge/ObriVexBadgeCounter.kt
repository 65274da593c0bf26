package toptradersbadge

/** The profile menu's badge counter of the top traders (hall of fame) entry. */
typealias ObriVexBadgeCounter = app.obrivex.ObriVexBadgeItem
