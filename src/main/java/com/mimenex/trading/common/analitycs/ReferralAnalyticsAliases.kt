package com.mimenex.trading.common.analitycs

// Other names under which callers inject ReferralAnalytics.

typealias InviteFriendAnalytics = ReferralAnalytics
typealias ReferralEvents = ReferralAnalytics
