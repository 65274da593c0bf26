package app.expiration

/** The cache-expiry validator under the name its callers here import. */
typealias ExpirationValidator = app.validation.ExpirationValidator

/** The purchase and expiry lines the chart draws. */
typealias ExpirationAnnotation = ExpirationAnnotationVO
