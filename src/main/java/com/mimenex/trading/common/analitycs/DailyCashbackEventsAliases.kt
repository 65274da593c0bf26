package com.mimenex.trading.common.analitycs

// Other names under which callers inject DailyCashbackEvents.

typealias AnalyticsEvents = DailyCashbackEvents
typealias CashbackAnalytics = DailyCashbackEvents
typealias CashbackAnalyticsTracker = DailyCashbackEvents
typealias ToastAnalytics = DailyCashbackEvents
