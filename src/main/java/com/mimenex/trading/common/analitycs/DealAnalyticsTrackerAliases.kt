package com.mimenex.trading.common.analitycs

// Other names under which callers inject DealAnalyticsTracker.

typealias ChartSettingsAnalytics = DealAnalyticsTracker
