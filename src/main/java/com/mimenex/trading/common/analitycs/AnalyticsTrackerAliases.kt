package com.mimenex.trading.common.analitycs

// Other names under which callers inject AnalyticsTracker.

typealias AppAnalytics = AnalyticsTracker
