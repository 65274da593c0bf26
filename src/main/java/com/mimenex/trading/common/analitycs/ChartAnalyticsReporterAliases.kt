package com.mimenex.trading.common.analitycs

// Other names under which callers inject ChartAnalyticsReporter.

typealias UserAnalyticProperties = ChartAnalyticsReporter
