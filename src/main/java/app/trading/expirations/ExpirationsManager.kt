package app.trading.expirations

/** The expirations manager under the name its callers here import. */
typealias ExpirationsManager = DorlaTor.ExpirationTracker
