package twofactorconfig

/** Whether two-factor auth is offered (remote config allows it, the user is no reviewer): [app.auth2.ReviewerModeChecker]. */
typealias TwoFactorAuthAvailabilityConfig = app.auth2.ReviewerModeChecker
