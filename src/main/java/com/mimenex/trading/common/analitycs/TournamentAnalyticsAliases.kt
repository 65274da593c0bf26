package com.mimenex.trading.common.analitycs

// Other names under which callers inject TournamentAnalytics.

typealias MarathonAnalytics = TournamentAnalytics
