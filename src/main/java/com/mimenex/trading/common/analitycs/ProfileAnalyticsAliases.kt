package com.mimenex.trading.common.analitycs

// Other names under which callers inject ProfileAnalytics.

typealias ProfileEditAnalytics = ProfileAnalytics
