package appearance

/** The name the profile menu gives the appearance settings badge. */
typealias AppearanceBadgeCounter = app.appearance.BadgeCountProvider
