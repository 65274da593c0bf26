package app.chart.expiration

/** The expiration annotation the DRT chart presenter shows: what DrtExpirationAnnotationProvider builds. */
typealias DrtExpirationAnnotation = app.expiration.ExpirationAnnotationVO
