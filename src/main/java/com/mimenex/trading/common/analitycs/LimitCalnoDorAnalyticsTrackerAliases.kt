package com.mimenex.trading.common.analitycs

// Other names under which callers inject LimitCalnoDorAnalyticsTracker.

typealias CalnoDorLimitAnalytics = LimitCalnoDorAnalyticsTracker
typealias LimitCalnoDorEvents = LimitCalnoDorAnalyticsTracker
