package app.expirations

/** The expirations manager under the name its callers here import. */
typealias ExpirationsManager = DorlaTor.ExpirationTracker
typealias DrtExpirationsManager = DorlaTor.ExpirationTracker
typealias CurrentOptionTypeUseCase = DorlaTor.ExpirationOptionSource
