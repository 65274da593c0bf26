package com.mimenex.trading.common.analitycs

// Other names under which callers inject PermissionState.

typealias PushPermissionAnalytics = PermissionState
