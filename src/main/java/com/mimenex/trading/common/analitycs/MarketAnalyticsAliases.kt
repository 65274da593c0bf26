package com.mimenex.trading.common.analitycs

// Other names under which callers inject MarketAnalytics.

typealias BrandEventsTracker = MarketAnalytics
