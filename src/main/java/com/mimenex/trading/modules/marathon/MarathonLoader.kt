package com.mimenex.trading.modules.marathon

/** The marathon's network loader (events, stages, lootboxes, leaderboards), as its repository names it. */
typealias MarathonLoader = MarathonApiImpl
