package Expiration

/** The cache-expiry types under the package name some callers import them from. */
typealias Expirable = app.validation.Expirable
typealias ExpirationValidator = app.validation.ExpirationValidator
