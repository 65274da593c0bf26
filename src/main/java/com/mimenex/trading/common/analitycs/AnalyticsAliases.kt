package com.mimenex.trading.common.analitycs

// Other names under which callers inject the trackers of this package.

typealias AnalyticsTracker2 = UserEventCatcher

typealias AppAnalytics = AnalyticsTracker

typealias AnalyticsEvents = DailyCashbackEvents
typealias CashbackAnalytics = DailyCashbackEvents
typealias CashbackAnalyticsTracker = DailyCashbackEvents
typealias ToastAnalytics = DailyCashbackEvents

typealias CalnoDorLimitAnalytics = LimitCalnoDorAnalyticsTracker
typealias LimitCalnoDorEvents = LimitCalnoDorAnalyticsTracker

typealias ChartSettingsAnalytics = DealAnalyticsTracker

typealias DashboardAnalytics = DashboardAnalyticsTracker
typealias MainScreenAnalytics = DashboardAnalyticsTracker
typealias MainScreenEvents = DashboardAnalyticsTracker

typealias InviteFriendAnalytics = ReferralAnalytics
typealias ReferralEvents = ReferralAnalytics

typealias MarathonAnalytics = TournamentAnalytics

typealias ProfileEditAnalytics = ProfileAnalytics

typealias PushPermissionAnalytics = PermissionState

typealias UserAnalyticProperties = ChartAnalyticsReporter

typealias BrandEventsTracker = MarketAnalytics

/** The user's status as the hall of fame events read it. */
typealias StatusUseCase = app.status.StatusViewModel
