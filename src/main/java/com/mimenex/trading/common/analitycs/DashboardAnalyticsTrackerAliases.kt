package com.mimenex.trading.common.analitycs

// Other names under which callers inject DashboardAnalyticsTracker.

typealias DashboardAnalytics = DashboardAnalyticsTracker
typealias MainScreenAnalytics = DashboardAnalyticsTracker
typealias MainScreenEvents = DashboardAnalyticsTracker
