package app.chart.drt

/** The DRT chart's expiration annotation (the open deal's corridor), as the DRT chart presenter names it. */
typealias DrtExpirationAnnotationUseCase = DrtExpirationAnnotationProvider
