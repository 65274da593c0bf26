package whatsnew

/** The names the profile menu and DI give the what's-new badge and availability check. */
typealias WhatsNewBadgeCounter = app.whatsnew2.WhatsNewBadge
typealias WhatsNewAvailabilityConfig = app.whatsnew2.ReviewerModeChecker
