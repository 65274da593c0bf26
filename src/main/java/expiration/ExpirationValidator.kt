package expiration

/** Checks cached values for expiry against server time (app.validation's validator). */
typealias ExpirationValidator = app.validation.ExpirationValidator
