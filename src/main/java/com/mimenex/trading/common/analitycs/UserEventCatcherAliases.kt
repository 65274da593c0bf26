package com.mimenex.trading.common.analitycs

// Other names under which callers inject UserEventCatcher.

typealias AnalyticsTracker2 = UserEventCatcher
